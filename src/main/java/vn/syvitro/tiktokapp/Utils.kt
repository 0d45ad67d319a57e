package vn.syvitro.tiktokapp

import android.app.AlertDialog
import android.content.Context
import android.provider.MediaStore

object Utils {

    /**
     * Tells whether MediaStore audio already holds a row titled name.
     */
    fun checkExitsUri(context: Context, name: String): Boolean {
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.TITLE),
            MediaStore.MediaColumns.TITLE + " = ?", arrayOf(name), null
        )?.use { return it.count > 0 }
        return false
    }

    /**
     * Tells that the ringtone is set and where to find it; callBack.onClose runs once it closes.
     */
    fun showDialogTutorial(context: Context, callBack: CallBack) {
        AlertDialog.Builder(context)
            .setTitle("Ringtone set")
            .setMessage("Your new ringtone is set. Next, see how to find it in the phone's sound settings.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { callBack.onClose() }
            .show()
    }
}
