package com.belderex.delnet

interface BaseFragment {
    /**
     * Handle for OnBackPressed.
     */
    fun onBackPressed(): Boolean
}
