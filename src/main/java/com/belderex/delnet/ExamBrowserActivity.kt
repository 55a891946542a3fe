/*
 * Hosts the exam session. On first creation it adds GreetingFragment, then blocks screenshots,
 * enters lock task mode and hides the system bars. GreetingFragment later replaces itself with
 * WebViewFragment. Back presses go first to the front fragment when it implements BaseFragment.
 * Leaving while the web view is in front needs a passcode matching BuildConfig.PASSCODE before
 * lock task stops and the activity finishes. The bars are hidden again whenever the window regains
 * focus, and the activity finishes as soon as it stops.
 */
package com.belderex.delnet

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.belderex.delnet.databinding.ActivityExamBrowserBinding
import com.belderex.delnet.databinding.DialogPasscodeBinding
import com.belderex.delnet.helper.CustomDialog

class ExamBrowserActivity : AppCompatActivity(R.layout.activity_exam_browser) {
    private var mAdminComponentName: ComponentName? = null
    private var mDevicePolicyManager: DevicePolicyManager? = null
    private lateinit var viewBinding: ActivityExamBrowserBinding

    /**
     * Is this current activity is pinned?
     * @return true if [ActivityManager.getLockTaskModeState] is not [ActivityManager.LOCK_TASK_MODE_NONE], otherwise false
     */
    fun isScreenPinned(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // On API 23 and above, any state other than NONE counts as pinned, whether screen pinning
        // or device-owner lock. Older versions only offer the boolean isInLockTaskMode.
        val screenNotPinned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activityManager.lockTaskModeState == ActivityManager.LOCK_TASK_MODE_NONE
        } else {
            !activityManager.isInLockTaskMode
        }
        return !screenNotPinned
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        installSplashScreen() // ini harus sebelum super.onCreate
        super.onCreate(savedInstanceState)
        // Sembunyikan status bar dan navigasi bar
        hideSystemUI()

        // Ini code viewBinding sendiri
        viewBinding = ActivityExamBrowserBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, so adding here again would put a second GreetingFragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<GreetingFragment>(R.id.fragment_container_view, tag = GreetingFragment.TAG)
            }
        }

        secureScreen()
        startKioskMode()
        hideSystemUI()
    }

    /**
     * Mengunci aplikasi (lock task) sehingga home, recent app, swipe dan lain lain diblokir.
     */
    private fun startKioskMode() {
        try {
            // If this throws, the exception is only shown as a toast and logged, and onCreate
            // carries on with the task unlocked. GreetingFragment calls startLockTask again from
            // its login button.
            startLockTask()
        } catch (e: Exception) {
            Toast.makeText(this, "Aplikasi belum di-set sebagai Device Owner!", Toast.LENGTH_LONG)
                .show()
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any move to the background, such as another task coming forward, ends the activity
        // instead of leaving it resumable.
        finish()
    }

    override fun onBackPressed() {
        // Only the first fragment in the manager's list is checked. If it implements BaseFragment
        // and returns true, it has handled the back press and nothing else runs.
        val shown = supportFragmentManager.fragments.firstOrNull()
        if (shown is BaseFragment && shown.onBackPressed()) return
        if (supportFragmentManager.fragments.isNotEmpty()) {
            // With the web view in front, leaving requires the passcode dialog. With
            // GreetingFragment in front, the app unlocks and closes at once. With no fragments,
            // back does nothing.
            if (supportFragmentManager.fragments.first().tag == WebViewFragment.TAG) {
                openVerificationDialog()
            } else {
                stopLockTask()
                this.finish()
            }
        }
    }

    fun openVerificationDialog() {
        // Unlocking and finishing happen only inside the success callback, so a wrong passcode
        // keeps the task locked.
        showVerificationDialog {
            stopLockTask()
            this.finish()
        }
    }

    /**
     * Disable screesnshoot dan membatasi acces video oleh asistent (Google)
     */
    private fun secureScreen() {
        // FLAG_SECURE is passed as both value and mask, so only that bit of the window flags
        // changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Uses the passcode layout as the dialog's custom view. Cancel dismisses the dialog, and Ok
     * calls onSuccess only when the entered text matches.
     */
    private fun showVerificationDialog(onSuccess: () -> Unit) {
        val dialogBinding = DialogPasscodeBinding.inflate(layoutInflater)
        val logoutDialog = CustomDialog(this)
        logoutDialog.setUpDialog(
            "Konfimasi Logout",
            resources.getString(R.string.dialog_verification_message),
            "Cancel",
            "Ok",
            dialogBinding.root
        )
        logoutDialog.setOnClickListener(object : CustomDialog.OnClickListener {
            override fun negativeButtonOnclick() {
                logoutDialog.dialog?.dismiss()
            }

            override fun positiveButtonOnClick() {
                // An exact string comparison, so case and whitespace count; an otherwise correct
                // entry with a trailing space does not match.
                if (dialogBinding.etPasscode.text.toString() == BuildConfig.PASSCODE) {
                    onSuccess()
                }
            }

        })
    }

    /**
     * Fungsi untuk menyembunyikan status bar dan navigasi
     */
    private fun hideSystemUI() {
        // On API 30 and above, the insets controller hides both bars, and a swipe shows them only
        // temporarily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val insetsController = window.insetsController
            insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            insetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Below API 30 the deprecated visibility flags are used instead; IMMERSIVE_STICKY
            // likewise lets a swipe reveal the bars only briefly.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    // Mencatat perubahan fokus
    // Jika user mencoba membuka Notification Center/atas window mengambil fokus,
    // kita panggil ulang fungsi hide agar bar bersembunyi lagi.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }
}
