/*
 * Drives DetailActivity under Robolectric with a LocalServer answering the song download, and
 * checks what tapping the ringtone icon leaves behind: the mp3 in external storage, a MediaStore
 * ringtone row, toasts, and the dialog that leads to TutorialActivity. Each test goes through
 * launch, which sets the server address and runs AsyncTask work at once.
 */
package vn.syvitro.tiktokapp

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.VideoView

import java.io.File
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

import vn.syvitro.tiktokapp.model.Song

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    /**
     * In this fixture, link and nameDownload are both savage_love, size 4 matches the four-byte
     * body mp3!, and token-1 is the access token.
     */
    private val song = Song(1, "Savage Love", "", "savage_love", "savage_love", 4, "token-1")
    /**
     * A getter, so the path is resolved afresh on each read.
     */
    private val mp3 get() = File(Environment.getExternalStorageDirectory(), "savage_love.mp3")
    private var server: LocalServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    private fun launch(status: Int, body: String, song: Song = this.song): DetailActivity {
        server = LocalServer(status, body.toByteArray()).also { System.setProperty("download.url", it.url) }
        // Background tasks run inline on the thread that posts them, so the download has finished
        // by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("song", song)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    private fun tapRingtone(activity: DetailActivity) {
        activity.findViewById<View>(R.id.icRingtone).performClick()
        // Advances the paused main looper by one second, which runs the work the click queued,
        // including delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun ringtoneRows(activity: DetailActivity) =
        shadowOf(activity.contentResolver).insertStatements.map { it.contentValues }

    @Test
    fun absentMp3IsDownloadedSetAsRingtoneThenTutorialOpens() {
        val activity = launch(200, "mp3!")
        tapRingtone(activity)

        assertEquals("mp3!", mp3.readText())
        val row = ringtoneRows(activity).single()
        assertEquals("savage_love", row.getAsString(MediaStore.MediaColumns.TITLE))
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // TutorialActivity is expected only after the dialog is dismissed and the looper idled,
        // and it carries savage_love.mp3 as nameSong.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        assertEquals("savage_love.mp3", next.getStringExtra("nameSong"))
    }

    @Test
    fun presentMp3IsSetAsRingtoneWithoutDownload() {
        mp3.writeText("kept")
        val activity = launch(200, "mp3!")
        tapRingtone(activity)

        // Zero hits shows that an existing file skips the network entirely, yet it is still
        // registered once as a ringtone.
        assertEquals(0, server!!.hits)
        assertEquals("kept", mp3.readText())
        assertEquals(1, ringtoneRows(activity).size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun failedDownloadToastsAndWritesNoFile() {
        val activity = launch(404, "missing")
        tapRingtone(activity)

        // A 404 yields the code-200 toast and no success toast, and nothing is written or
        // inserted.
        assertTrue(ShadowToast.showedToast("Not response code 200!"))
        assertFalse(ShadowToast.showedToast("Download success"))
        assertFalse(mp3.exists())
        assertTrue(ringtoneRows(activity).isEmpty())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun zeroSizeDownloadLeavesNoFile() {
        // Same song but with size 0: although the server sends four bytes, no file and no ringtone
        // row result.
        val activity = launch(200, "mp3!", Song(1, "Savage Love", "", "savage_love", "savage_love", 0, "token-1"))
        tapRingtone(activity)

        assertFalse(mp3.exists())
        assertTrue(ringtoneRows(activity).isEmpty())
    }

    @Test
    fun videoUriCarriesTheToken() {
        val activity = launch(200, "mp3!")
        // The VideoView shadow records the URI set on the view, and its token query parameter must
        // equal accessToken.
        val uri = Uri.parse(shadowOf(activity.findViewById<VideoView>(R.id.vdView)).videoURIString)
        assertEquals("token-1", uri.getQueryParameter("token"))
    }
}
