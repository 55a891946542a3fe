/*
 * Shows the page whose address arrives in the fragment arguments inside a WebView, and puts an
 * error view over it when the device goes offline or a main-frame load fails. onViewCreated sets
 * up the toolbar, menu and dialog, then starts observing ConnectionLiveData. Each connected value
 * calls setupWebView, which loads the page again. Each disconnected value shows a no-connection
 * view with a retry button. Every error view is tracked in errorView so it can be removed before
 * the next one is added, and isError carries a failure from onReceivedError over to
 * onPageFinished.
 */
package com.belderex.delnet

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.belderex.delnet.databinding.DialogNoConnectionsBinding
import com.belderex.delnet.databinding.FragmentWebviewBinding
import com.belderex.delnet.databinding.WebviewErrorBinding
import com.belderex.delnet.helper.CustomDialog
import com.belderex.delnet.livedata.ConnectionLiveData
import java.net.URL

class WebViewFragment : Fragment(R.layout.fragment_webview), BaseFragment, MenuProvider {
    private lateinit var viewBinding: FragmentWebviewBinding
    /**
     * Created in onViewCreated; stays null until then, which the safe calls tolerate.
     */
    private var cld: ConnectionLiveData? = null
    /**
     * Last value from the connection observer. It starts true, so a refresh before the first value
     * still reloads.
     */
    private var isConnected = true
    private lateinit var errorDialog: CustomDialog
    /**
     * Set only for main-frame failures in onReceivedError, then read and reset in onPageFinished.
     */
    private var isError = false
    /**
     * The error view that is attached, or is prepared to be attached, kept so it can be removed
     * before it is replaced.
     */
    private var errorView: View? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentWebviewBinding.bind(view)
        WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView
        ).apply {
            // Hidden system bars reappear only briefly when the user swipes from the edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        (requireActivity() as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        // Tied to the view lifecycle, so the menu items exist only while the view is resumed.
        requireActivity().addMenuProvider(
            this, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        viewBinding.progressIndicator.visibility = View.GONE
        errorDialog = CustomDialog(requireContext())

        cld = ConnectionLiveData(requireActivity().application)
        checkInternetConnection()
    }

    private fun checkInternetConnection() {
        // Clears earlier observers first, so that repeated retries do not stack them. The observer
        // follows the activity's lifecycle, not the view's.
        cld?.removeObservers(requireActivity())
        cld?.observe(requireActivity()
        ) { isConnected ->
            this.isConnected = isConnected
            if (isConnected) {
                viewBinding.containerError.removeView(errorView)
                // java.net.URL rejects a missing or malformed argument, so the key must hold an
                // absolute URL. Every connected value rebuilds the client and reloads this page.
                val url = URL(requireArguments().getString(EXTRA_EXAM_URL))
                setupWebView(url)
            } else {
                // Hides any spinner left from a load that was in progress when the connection
                // dropped.
                viewBinding.progressIndicator.visibility = View.GONE
                viewBinding.containerError.removeView(errorView)
                val errorViewBinding =
                    DialogNoConnectionsBinding.inflate(layoutInflater)
                errorView = errorViewBinding.root
                // Makes the no-connection view fill the error container.
                errorViewBinding.root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
                viewBinding.containerError.addView(errorView)
                errorViewBinding.buttonConnect.setOnClickListener {
                    Toast.makeText(
                        requireContext(),
                        "Mohon Menunggu, mencoba menghubungkan internet kembali...",
                        Toast.LENGTH_LONG
                    ).show()
                    // Observes the connection again in place of the observer before, which checks
                    // it anew; the page loads once a connected value arrives.
                    checkInternetConnection()
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_webview, menu)
    }

    /**
     * Returns true only for the two handled items, so any other item falls through to other
     * providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_close -> {
                (requireActivity() as ExamBrowserActivity).openVerificationDialog()
                true
            }
            R.id.menu_refresh -> {
                refreshWebView()
                true
            }
            else -> false
        }
    }

    /**
     * Consumes back only while the WebView has history. False lets the caller handle back itself.
     */
    override fun onBackPressed(): Boolean {
        return if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            true
        } else false
    }

    /**
     * Each call installs a new client and dialog listener, then loads the page.
     */
    private fun setupWebView(url: URL) {
        viewBinding.apply {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressIndicator.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressIndicator.visibility = View.GONE
                    // Show the error view prepared in onReceivedError, or clear it on success
                    if (isError) viewBinding.containerError.addView(errorView)
                    else viewBinding.containerError.removeView(errorView)
                    // Reset so a following successful load clears the error view rather than
                    // showing it again.
                    isError = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // A failed image or script leaves the page as it is.
                    if (request?.isForMainFrame == false) return
                    val errorViewBinding = WebviewErrorBinding.inflate(layoutInflater)
                    errorViewBinding.root.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
                    // Only prepared here; onPageFinished, which runs after the failed load,
                    // attaches it in place of the view shown before.
                    viewBinding.containerError.removeView(errorView)
                    errorView = errorViewBinding.root
                    isError = true
                    progressIndicator.visibility = View.GONE
                    var msg = "There was an Error. Please try again later"
                    // The errorCode of WebResourceError is read only from API 23 on; older devices
                    // keep the generic message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        msg = when (error?.errorCode) {
                            ERROR_HOST_LOOKUP -> "Server or proxy hostname lookup failed "
                            ERROR_CONNECT -> "Failed to connect to the server"
                            ERROR_IO -> "Failed to read or write to the server"
                            ERROR_TIMEOUT -> "Connection timed out "
                            ERROR_REDIRECT_LOOP -> "Too many redirects"
                            ERROR_UNSUPPORTED_SCHEME -> "Unsupported URI scheme"
                            ERROR_FAILED_SSL_HANDSHAKE -> "Failed to perform SSL handshake"
                            ERROR_BAD_URL -> "Malformed URL"
                            ERROR_TOO_MANY_REQUESTS -> "Too many requests during this load"
                            ERROR_UNSAFE_RESOURCE -> "Resource load was canceled by Safe Browsing"
                            else -> "There was an Error. Please try again later"
                        }
                    }
                    // Close and Refresh are the two buttons. The listener set below maps the
                    // positive one to refreshWebView.
                    errorDialog.setUpDialog(
                        "Error ",
                        msg, "Close", "Refresh",
                        null
                    )
                }
            }
            // Refresh reloads through refreshWebView; Close does nothing more here.
            errorDialog.setOnClickListener(object : CustomDialog.OnClickListener {
                override fun positiveButtonOnClick() {
                    refreshWebView()
                }

                override fun negativeButtonOnclick() {
                }
            })

            // All settings are applied before loadUrl, so the first page already uses them.
            webView.settings.builtInZoomControls = true
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            // Allows pages to render fonts down to size 1 without enlarging them.
            webView.settings.minimumFontSize = 1
            webView.settings.minimumLogicalFontSize = 1
            webView.loadUrl(url.toString())
        }
    }

    /**
     * Reloads only when the last connection value was true. Otherwise it shows a toast and relies
     * on the observer to load the page once a connected value arrives.
     */
    private fun refreshWebView() {
        if (isConnected)
            viewBinding.webView.reload()
        else
            Toast.makeText(
                requireContext(),
                "Mohon Menunggu, mencoba menghubungkan internet kembali...",
                Toast.LENGTH_LONG
            ).show()
    }

    companion object {
        const val TAG = "WebViewFragment"
        /**
         * Argument key read by checkInternetConnection for the page address.
         */
        const val EXTRA_EXAM_URL = "exam_url"
    }
}
