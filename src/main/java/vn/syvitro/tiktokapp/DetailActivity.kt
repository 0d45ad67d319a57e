/*
 * Shows one Song from the Intent as a looping video streamed from Firebase Storage, and lets the
 * user turn its audio into a ringtone. initData reads the Song, builds the local .mp3 path and the
 * remote download URL, and observes DetailsViewHolder to learn whether the file is already saved.
 * A tap on the ringtone button either runs the setRingtone lambda at once or starts
 * DownloadFileFromURL. That task saves the file under the storage root and, on success, calls the
 * same lambda from onPostExecute. PopupLoading is shown before a download and dismissed by
 * whichever step ends the flow.
 */
package vn.syvitro.tiktokapp

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import vn.syvitro.tiktokapp.ads.AdInit
import vn.syvitro.tiktokapp.ads.CallBackBanner
import vn.syvitro.tiktokapp.controller.PlaySong
import vn.syvitro.tiktokapp.model.Song
import vn.syvitro.tiktokapp.utils.PopupLoading
import vn.syvitro.tiktokapp.viewholder.DetailsViewHolder

class DetailActivity : AppCompatActivity(), Runnable, CallBackBanner {

    private var media: PlaySong? = null
    private lateinit var song: Song
    private var dtViewHolder: DetailsViewHolder? = null

    private var uriSong = ""
    private var fileUrl = ""

    /**
     * Set by the isDownloaded observer and read on each ringtone tap to decide whether a download
     * is needed first.
     */
    var isDownload: Boolean = false
    private var thisLengthSong: Int = 0

    /**
     * MediaStore column that setRingtone writes as true; the click handler must set it before the
     * lambda runs.
     */
    var mediaType = ""

    private var ringtoneType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // initData must run first, because it sets song and fileUrl, which the click handler wired
        // in initEven reads.
        initData()
        initView()
        initEven()

    }

    private fun initView() {
        // The activity is passed twice. It also implements CallBackBanner, whose adsReady places a
        // banner view into bannerLayout.
        AdInit.setContext(this, this)
        AdInit.setUpAds()
    }


    private fun initData() {
        dtViewHolder = ViewModelProviders.of(this).get(DetailsViewHolder::class.java)

        val extras = intent.extras
        if (extras != null) {
            // The "song" extra is required; the !! throws if the Intent carries no Parcelable
            // under that key.
            song = extras.getParcelable("song")!!
            media = PlaySong()
        }

        // For nameDownload "abc" this gives "<storage root>/abc.mp3". The download task and
        // setRingtone build the same path separately, so all three must stay in step.
        uriSong = "${Environment.getExternalStorageDirectory().absolutePath}/${song.nameDownload}" + ".mp3"
        // The system property "download.url" can override the default prefix; song.link is
        // appended as the file id.
        fileUrl = System.getProperty("download.url", "https://drive.google.com/uc?export=download&id=") + song.link
        dtViewHolder!!.isDownloaded.observe(this, Observer { isDownload = it })
        // The answer arrives through the isDownloaded LiveData observed on the line above.
        dtViewHolder!!.checkDownloaded("${song.nameDownload}.mp3")

        val mediaController = MediaController(this)
        mediaController.setMediaPlayer(findViewById<VideoView>(R.id.vdView))
        findViewById<VideoView>(R.id.vdView).setMediaController(mediaController)

        // The video URL is built from nameDownload with a .mp4 suffix and the song's access token.
        val url: String =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/" + song.nameDownload + ".mp4?alt=media&token=" + song.accessToken

        findViewById<VideoView>(R.id.vdView).setVideoURI(getMedia(url))
        // Once prepared, the video skips to 1 ms, starts, is stretched 3.2 times horizontally and
        // loops until the activity ends.
        findViewById<VideoView>(R.id.vdView).setOnPreparedListener {
            val vdView = findViewById<VideoView>(R.id.vdView)
            vdView.seekTo(1)
            vdView.start()
            vdView.scaleX = 3.2f
            it.isLooping = true
        }
    }

    fun getMedia(mediaUrl: String): Uri {
        // Parses mediaUrl only when URLUtil accepts it; otherwise a Uri parsed from an empty
        // string is returned.
        return if (URLUtil.isValidUrl(mediaUrl)) Uri.parse(mediaUrl)
        else Uri.parse("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // PopupLoading is used without an instance, both here and in the download task, so its
        // shared state is torn down when the activity is destroyed.
        PopupLoading.destroy()
    }

    override fun run() {}

    /**
     * Downloads params[0] to "<storage root>/nameFile.mp3". isPlay picks whether handlePlay runs
     * afterwards or only the popup is dismissed; after a failure only the popup is dismissed.
     */
    class DownloadFileFromURL(activity: DetailActivity, _sizeFile: Int, _nameFile: String, _handlePlay: () -> Unit, _isPlay: Boolean) : AsyncTask<String, Int, String>() {
        /**
         * Kept for runOnUiThread and for toasts, which need a Context.
         */
        private var myContext: DetailActivity
        private var sizeFile = 0
        private var nameFile = ""
        private var handlePlay: () -> Unit = {}
        private var isPlay = false

        init {
            myContext = activity
            sizeFile = _sizeFile
            nameFile = _nameFile
            handlePlay = _handlePlay
            isPlay = _isPlay
        }

        override fun onProgressUpdate(vararg values: Int?) {}

        override fun doInBackground(vararg params: String): String {

            try {
                val url = URL(params[0])
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // A non-200 reply goes to the catch below, which deletes the file, shows the
                // message and returns "".
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw Exception("Not response code 200!")
                val inputStream = connection.inputStream
                val downloadFolder =
                    File(Environment.getExternalStorageDirectory().absolutePath + "/")

                // mkdirs does nothing harmful when the root already exists.
                downloadFolder.mkdirs()

                val file = File(downloadFolder, "$nameFile.mp3")
                val outputStream = FileOutputStream(file)
                val data = ByteArray(1024)
                var count: Int
                var total = 0
                while (inputStream.read(data).also { count = it } != -1) {
                    total += count
                    // Percentage of song.size received: 2048 of 10240 bytes gives 20. A sizeFile
                    // of 0 throws here and ends in the catch as a failed download.
                    publishProgress(total * 100 / sizeFile)
                    outputStream.write(data, 0, count)

                }

                // Flushing and closing before returning the path means the caller sees a complete
                // file.
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                return file.absolutePath
            } catch (e: java.lang.Exception) {
                // A partly written file would pass for a downloaded song next time.
                File(Environment.getExternalStorageDirectory(), "$nameFile.mp3").delete()
                // Toasts have to be shown on the main thread
                myContext.runOnUiThread {
                    Toast.makeText(myContext, e.message.toString(), Toast.LENGTH_LONG).show()
                }

            }
            // The result is the saved file's path, or empty after a failure.
            return ""
        }

        /**
         * Runs on the main thread. The Handler delays the outcome by one second.
         */
        override fun onPostExecute(result: String) {
            Handler().postDelayed({
                // With isPlay and a non-empty path, handlePlay runs and must dismiss the popup
                // itself, as setRingtone does. In every other case the popup is dismissed here.
                if (isPlay && result.isNotEmpty()) {
                    handlePlay()
                } else {
                    PopupLoading.disMiss()
                }
                if (result.isNotEmpty()) Toast.makeText(myContext, "Download success", Toast.LENGTH_LONG).show()
            }, 1000)
        }
    }

    /**
     * Returns a lambda rather than doing the work, so it can be handed to DownloadFileFromURL as
     * handlePlay or called at once as setRingtone()().
     */
    fun setRingtone(): () -> Unit {
        return {
            val isExist = Utils.checkExitsUri(this, song.nameDownload)

            val file = File(Environment.getExternalStorageDirectory().absolutePath, "${song.nameDownload}.mp3")

            // When Utils.checkExitsUri reports the file already exists, no new MediaStore row is
            // added.
            if (!isExist) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, song.nameDownload)
                    put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                    put(MediaStore.MediaColumns.DISPLAY_NAME, song.nameDownload)
                    put(mediaType, true)
                    put(MediaStore.MediaColumns.SIZE, file.length())
                }

                try {
                    // A failed insert only shows a toast. The popup is still dismissed and the
                    // tutorial dialog still shown.
                    contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                } catch (e: java.lang.Exception) {
                    Toast.makeText(this, "Devices not support", Toast.LENGTH_LONG).show()
                }
            }
            PopupLoading.disMiss()

            Utils.showDialogTutorial(this, object : CallBack {
                override fun onClose() {
                    // TutorialActivity receives the file name, such as "abc.mp3", under
                    // "nameSong".
                    val intent = Intent(this@DetailActivity, TutorialActivity::class.java)
                    intent.putExtra("nameSong", "${song.nameDownload}.mp3")
                    startActivity(intent)
                }

            })
        }
    }

    private fun initEven() {
        findViewById<RelativeLayout>(R.id.icRingtone).setOnClickListener {
            AdInit.showInteres()
            mediaType = MediaStore.Audio.Media.IS_RINGTONE
            ringtoneType = RingtoneManager.TYPE_RINGTONE
            if (isDownload) {
                // The file is already on storage, so no popup is shown and setRingtone's lambda
                // runs immediately.
                setRingtone()()
            } else {
                PopupLoading.show(this)
                // The popup stays up until onPostExecute, one second after the task ends,
                // dismisses it or calls the lambda.
                DownloadFileFromURL(this, song.size, song.nameDownload, setRingtone(), true).execute(fileUrl)
            }
        }

    }

    override fun adsReady(name: String?, view: View?) {
        // Removing the view first lets a repeated callback with the same view re-add it. Otherwise
        // addView would fail because the view already has this parent.
        findViewById<LinearLayout>(R.id.bannerLayout).removeView(view)
        findViewById<LinearLayout>(R.id.bannerLayout).addView(view)
    }


}
