package com.belderex.delnet.helper

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Shows an alert dialog with a title, a message, an optional view and two buttons. A tap on a
 * button closes the dialog and calls the [OnClickListener] set at that moment.
 */
class CustomDialog(private val context: Context) {
    var dialog: AlertDialog? = null
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun setUpDialog(
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        view: View?
    ) {
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .setNegativeButton(negativeText) { _, _ -> onClickListener?.negativeButtonOnclick() }
            .setPositiveButton(positiveText) { _, _ -> onClickListener?.positiveButtonOnClick() }
            .show()
    }

    interface OnClickListener {
        fun negativeButtonOnclick()
        fun positiveButtonOnClick()
    }
}
