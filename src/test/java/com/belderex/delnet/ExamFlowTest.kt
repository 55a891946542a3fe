/*
 * Robolectric tests walk ExamBrowserActivity through its exam flow: launch, login from the
 * greeting screen, the back key and the close menu that ask for a passcode, and leaving the app.
 * The top-level helpers launchApp, login and shownFragment are also used by the other test classes
 * in this package. After each step that posts work to the main thread, the main looper is idled so
 * its effects are in place before the assertions run.
 */
package com.belderex.delnet

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * setup moves the activity through create, start, post-create, resume and visible.
 */
fun launchApp(): ExamBrowserActivity =
    Robolectric.buildActivity(ExamBrowserActivity::class.java).setup().get()

/** Taps Login on the greeting screen and returns the exam page's WebView. */
fun login(activity: ExamBrowserActivity): WebView {
    activity.findViewById<Button>(R.id.btn_login)!!.performClick()
    // The fragment change goes through the main looper, so it is idled before the WebView is
    // looked up; the !! fails the test if the exam page is not showing.
    shadowOf(Looper.getMainLooper()).idle()
    return activity.findViewById<WebView>(R.id.web_view)!!
}

/**
 * Returns the fragment currently in the activity's container, or null if there is none.
 */
fun shownFragment(activity: ExamBrowserActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view)

@RunWith(RobolectricTestRunner::class)
class ExamFlowTest {
    private fun pressBack(activity: ExamBrowserActivity) {
        // A down and an up event together make a complete key press for the activity.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enterPasscode(passcode: String) {
        // Uses the most recently opened dialog; its positive button submits whatever was typed
        // into et_passcode.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_passcode)!!.setText(passcode)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loginOpensTheExamUrlOnlyWhenPinned() {
        val activity = launchApp()
        // Once the screen is unpinned, the first Login tap must pin it and stay on the greeting
        // screen. Only a second tap, made while pinned, opens the exam URL.
        activity.stopLockTask()
        activity.findViewById<Button>(R.id.btn_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownFragment(activity) is GreetingFragment)
        assertTrue(activity.isScreenPinned())

        val webView = login(activity)
        assertTrue(shownFragment(activity) is WebViewFragment)
        assertEquals(BuildConfig.EXAM_URL, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun leavingTheExamTakesThePasscode() {
        val controller = Robolectric.buildActivity(ExamBrowserActivity::class.java).setup()
        val activity = controller.get()
        login(activity)
        pressBack(activity)
        // A wrong passcode leaves the activity open. So does the empty one below, which also keeps
        // the screen pinned.
        enterPasscode("54321")
        assertFalse(activity.isFinishing)

        shadowOf(activity).clickMenuItem(R.id.menu_close)
        enterPasscode("")
        assertFalse(activity.isFinishing)
        assertTrue(activity.isScreenPinned())

        shadowOf(activity).clickMenuItem(R.id.menu_close)
        // Only BuildConfig.PASSCODE finishes the activity and releases the pin.
        enterPasscode(BuildConfig.PASSCODE)
        assertTrue(activity.isFinishing)
        assertFalse(activity.isScreenPinned())
        controller.pause().stop().destroy()
    }

    @Test
    fun backWithHistoryGoesBackInTheWebView() {
        val activity = launchApp()
        val webView = login(activity)
        // Two pushed entries give the WebView history to go back through, so back calls goBack
        // once and opens no passcode dialog.
        shadowOf(webView).pushEntryToHistory("http://exam.example/page2")
        shadowOf(webView).pushEntryToHistory("http://exam.example/page3")
        pressBack(activity)
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnTheGreetingAndStopLeaveTheApp() {
        // Back on the greeting screen finishes the activity and unpins it. The second activity
        // shows that reaching the stopped state also finishes it.
        val leaving = Robolectric.buildActivity(ExamBrowserActivity::class.java).setup()
        pressBack(leaving.get())
        assertTrue(leaving.get().isFinishing)
        assertFalse(leaving.get().isScreenPinned())
        leaving.pause().stop().destroy()

        val controller = Robolectric.buildActivity(ExamBrowserActivity::class.java).setup()
        controller.pause().stop()
        assertTrue(controller.get().isFinishing)
    }
}
