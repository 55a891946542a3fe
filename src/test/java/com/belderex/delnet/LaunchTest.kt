/*
 * The launcher intent is resolved from the manifest, and the test starts whatever activity it
 * names. It checks that this is an ExamBrowserActivity showing the greeting screen, pinned, with
 * FLAG_SECURE set on its window. The visible text of the first screen is then printed as a
 * readable snapshot.
 */
package com.belderex.delnet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Android opens the launcher entry of the manifest. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherOpensTheGreetingScreenPinnedAndSecure() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                as ExamBrowserActivity

        assertTrue(shownFragment(activity) is GreetingFragment)
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE,
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        assertTrue(activity.isScreenPinned())
        println("${activity.title}: ${describe(activity.window.decorView)}")
    }

    /**
     * Walks the tree depth-first and skips hidden subtrees. Every TextView subclass, buttons
     * included, becomes a bracketed class name with its text, and the non-empty parts are joined
     * with spaces.
     */
    private fun describe(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> "[${view.javaClass.simpleName} \"${view.text}\"]"
        view is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }
            .filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
