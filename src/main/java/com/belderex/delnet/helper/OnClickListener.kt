package com.belderex.delnet.helper

/**
 * Click callback of [com.belderex.delnet.ConnectionDialogFragment]'s connect button.
 */
interface OnClickListener {
    fun setOnClick()
}
