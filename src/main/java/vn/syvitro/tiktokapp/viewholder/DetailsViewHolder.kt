package vn.syvitro.tiktokapp.viewholder

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class DetailsViewHolder : ViewModel() {
    val isDownloaded = MutableLiveData<Boolean>()
    fun checkDownloaded(fileName: String) {
        val extStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
        val downloadFolder = File(extStorageDirectory)
        downloadFolder.mkdirs()
        val file = File(downloadFolder, fileName)
        // True only if a file named fileName exists directly under the external storage root;
        // setValue requires the main thread.
        isDownloaded.setValue(file.exists())
    }
}
