/*
 * Robolectric tests of the exam page after login. They cover losing and regaining the network,
 * WebView load errors, the refresh menu and the connect button of ConnectionDialogFragment. The
 * network is simulated through the shadow ConnectivityManager: a test either clears the active
 * network before launch or fires the registered callbacks directly, which is how
 * ConnectionLiveData learns of changes. WebView events come from calling the fragment's
 * WebViewClient by hand with a fake request and error. Assertions read the progress bar, the error
 * container's children, dialogs, toasts, and the shadow WebView's last URL and reload count.
 */
package com.belderex.delnet

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleRegistry
import com.belderex.delnet.helper.OnClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    /**
     * Toast text shown when an action needs the network while offline, compared character for
     * character.
     */
    private val waitToast = "Mohon Menunggu, mencoba menghubungkan internet kembali..."
    /**
     * Shadow of the application's ConnectivityManager; callbacks the app registers appear in its
     * networkCallbacks, as the check after login confirms.
     */
    private val connectivity = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    )

    private fun network(available: Boolean) {
        // Any network object will do, because the callbacks only post true or false. The looper is
        // idled afterwards because postValue delivers on the main thread.
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach {
            if (available) it.onAvailable(network) else it.onLost(network)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun errorViews(activity: ExamBrowserActivity) =
        activity.findViewById<LinearLayout>(R.id.container_error)!!

    private fun progress(activity: ExamBrowserActivity) =
        activity.findViewById<ProgressBar>(R.id.progress_indicator)!!.visibility

    @Test
    fun offlineViewConnectsAgainAndLoadsTheExam() {
        // With no active network, ConnectionLiveData starts false, so the exam page is never
        // loaded and the error container holds one view.
        connectivity.setActiveNetworkInfo(null)
        val activity = launchApp()
        val webView = login(activity)
        assertEquals(View.GONE, progress(activity))
        assertNull(shadowOf(webView).lastLoadedUrl)
        assertEquals(1, errorViews(activity).childCount)

        // Comparing the lifecycle observer count before and after two connect taps shows that a
        // tap leaves no extra observer behind. Offline, each tap only shows the wait toast and
        // keeps a single no-connection child.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        repeat(2) {
            errorViews(activity).findViewById<Button>(R.id.button_connect)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
        assertEquals(waitToast, ShadowToast.getTextOfLatestToast())
        assertEquals(1, errorViews(activity).childCount)
        assertEquals(R.id.layout_no_connection, errorViews(activity).getChildAt(0).id)

        // The first available callback empties the error container and loads the exam URL.
        network(available = true)
        assertEquals(0, errorViews(activity).childCount)
        assertEquals(BuildConfig.EXAM_URL, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun connectionLiveDataFollowsTheNetworkWhileObserved() {
        val controller = Robolectric.buildActivity(ExamBrowserActivity::class.java).setup()
        val activity = controller.get()
        val webView = login(activity)
        assertEquals(BuildConfig.EXAM_URL, shadowOf(webView).lastLoadedUrl)
        // While the page observes the connection, exactly one network callback is registered.
        assertEquals(1, connectivity.networkCallbacks.size)

        network(available = false)
        assertEquals(R.id.layout_no_connection, errorViews(activity).getChildAt(0).id)
        val client = shadowOf(webView).webViewClient
        client.onReceivedError(webView, request(mainFrame = true), error(-2))
        client.onPageFinished(webView, BuildConfig.EXAM_URL)

        // Moving to another page first shows that regaining the network loads the exam URL itself,
        // not just the last page.
        webView.loadUrl("about:blank")
        network(available = true)
        assertEquals(0, errorViews(activity).childCount)
        assertEquals(BuildConfig.EXAM_URL, shadowOf(webView).lastLoadedUrl)

        // Stopping the activity makes the LiveData inactive, and that unregisters its callback.
        controller.pause().stop()
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }

    /**
     * A WebResourceError with a chosen code and a fixed description.
     */
    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription() = "net error"
    }

    /**
     * WebResourceRequest is an interface, so a dynamic proxy implements it. getUrl returns the
     * exam URL and every other method returns mainFrame, which answers isForMainFrame. Only getUrl
     * and boolean-returning methods can be called on it.
     */
    private fun request(mainFrame: Boolean) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(WebResourceRequest::class.java)
    ) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(BuildConfig.EXAM_URL) else mainFrame
    } as WebResourceRequest

    private fun shownErrorMessage(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Checks the error dialog's button labels, then returns its message text.
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertEquals("Refresh", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun pageErrorShowsTheDialogAndTheErrorView() {
        val activity = launchApp()
        val webView = login(activity)
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, BuildConfig.EXAM_URL, null)
        assertEquals(View.VISIBLE, progress(activity))

        // A sub-resource error is ignored: no dialog appears and the progress bar stays visible.
        client.onReceivedError(webView, request(mainFrame = false), error(-2))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.VISIBLE, progress(activity))
        // Each main-frame error opens a new dialog. Code -999 gives the generic message and -2
        // gives its own; that expected text keeps its trailing space.
        client.onReceivedError(webView, request(mainFrame = true), error(-999))
        assertEquals("There was an Error. Please try again later", shownErrorMessage())
        client.onReceivedError(webView, request(mainFrame = true), error(-2))
        assertEquals("Server or proxy hostname lookup failed ", shownErrorMessage())

        // A page finish hides the progress bar, and after an error the container still holds one
        // error view.
        client.onPageFinished(webView, BuildConfig.EXAM_URL)
        assertEquals(View.GONE, progress(activity))
        assertEquals(1, errorViews(activity).childCount)

        (ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Refresh in the dialog reloads the WebView exactly once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(webView).reloadInvocations)

        // A page finish with no error since the reload empties the error container.
        client.onPageFinished(webView, BuildConfig.EXAM_URL)
        assertEquals(0, errorViews(activity).childCount)
    }

    @Test
    fun menuRefreshReloadsOnlyWhenOnline() {
        val activity = launchApp()
        val webView = login(activity)
        // Online, the refresh menu reloads the page. Offline it only shows the wait toast, so the
        // count stays at 1.
        shadowOf(activity).clickMenuItem(R.id.menu_refresh)
        assertEquals(1, shadowOf(webView).reloadInvocations)

        network(available = false)
        shadowOf(activity).clickMenuItem(R.id.menu_refresh)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertEquals(waitToast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun connectionDialogConnectCallsItsListener() {
        val activity = launchApp()
        var clicks = 0
        val dialog = ConnectionDialogFragment()
        // The listener is set before show, and one connect tap calls it exactly once.
        dialog.onClickListener = object : OnClickListener {
            override fun setOnClick() {
                clicks++
            }
        }
        dialog.show(activity.supportFragmentManager, "connection")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<Button>(R.id.button_connect)!!.performClick()
        assertEquals(1, clicks)
    }
}
