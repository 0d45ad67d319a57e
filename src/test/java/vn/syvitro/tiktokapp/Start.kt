package vn.syvitro.tiktokapp

import android.os.Looper
import android.widget.TextView

import java.io.File

import kotlinx.android.synthetic.main.activity_main.*

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as the launcher does, with stubs/songs.json served from this machine as the
 * catalogue, and prints the titles its list shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = LocalServer(200, File("stubs/songs.json").readBytes())
        System.setProperty("songs.url", server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (i in 0 until activity.rvSongs.childCount) {
            println(activity.rvSongs.getChildAt(i).findViewById<TextView>(R.id.tvTitle).text)
        }
        server.stop()
    }
}
