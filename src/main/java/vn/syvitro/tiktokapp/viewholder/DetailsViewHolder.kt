package vn.syvitro.tiktokapp.viewholder

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class DetailsViewHolder : ViewModel() {
    val showBtnDownload = MutableLiveData<Boolean>()
    fun checkShowDownload(uri: String) {
        val extStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
        val arrFolderRemove = File(extStorageDirectory)
        arrFolderRemove.mkdirs()
        val arrFileRemove = File(arrFolderRemove, uri)
        // True only if a file named uri exists directly under the external storage root; setValue
        // requires the main thread.
        showBtnDownload.setValue(arrFileRemove.exists())
        System.out.print("")
    }
}
