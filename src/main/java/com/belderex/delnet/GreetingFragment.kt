/*
 * Shows the greeting screen inside ExamBrowserActivity. A login tap opens the exam URL only when
 * the task is already pinned; otherwise it asks the activity to start lock task, so a later tap
 * goes ahead.
 */
package com.belderex.delnet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.belderex.delnet.databinding.FragmentGreetingBinding

class GreetingFragment : Fragment(R.layout.fragment_greeting) {
    private lateinit var viewBinding: FragmentGreetingBinding
    /**
     * Resolved on first use and cast to ExamBrowserActivity, so hosting this fragment in any other
     * activity throws at that point.
     */
    private val parent by lazy { requireActivity() as ExamBrowserActivity }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentGreetingBinding.bind(view)
        setupEvents()
    }

    private fun setupEvents() {
        viewBinding.btnLogin.setOnClickListener {

            if (parent.isScreenPinned()) {
                openWebView(BuildConfig.EXAM_URL)
            }else {
                parent.startLockTask()
            }

        }
    }

    private fun openWebView(url: String) {
        val bundle = bundleOf(
            WebViewFragment.EXTRA_EXAM_URL to url
        )
        parent.supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Replaces this fragment under WebViewFragment.TAG, the tag the activity checks to
            // require the passcode on back. The URL travels in the arguments bundle.
            replace<WebViewFragment>(R.id.fragment_container_view, tag = WebViewFragment.TAG, args = bundle)
        }
    }

    companion object {
        const val TAG = "GreetingFragment"
    }
}
