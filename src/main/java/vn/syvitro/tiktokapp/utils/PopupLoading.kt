/*
 * Keeps one ProgressDialog across calls: show opens it and records it, disMiss closes it, and
 * destroy also forgets it.
 */
package vn.syvitro.tiktokapp.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * The loading dialog shown while a song downloads.
 */
@Suppress("DEPRECATION")
object PopupLoading {
    private var dialog: ProgressDialog? = null

    fun show(context: Context) {
        dialog = ProgressDialog.show(context, null, "Loading...", true, false)
    }

    fun disMiss() {
        dialog?.dismiss()
    }

    fun destroy() {
        disMiss()
        dialog = null
    }
}
