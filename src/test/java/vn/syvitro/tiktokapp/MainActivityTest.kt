/*
 * Launches MainActivity under Robolectric with stubs/songs.json served by LocalServer as the
 * catalogue. It then checks the song list, the loading spinner, the row click into DetailActivity,
 * the image slider and the ad banner.
 */
package vn.syvitro.tiktokapp

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView

import java.io.File

import kotlinx.android.synthetic.main.activity_main.*

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import vn.syvitro.tiktokapp.ads.AdInit
import vn.syvitro.tiktokapp.model.Song

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun serveCatalogue() {
        server = LocalServer(200, File("stubs/songs.json").readBytes())
        // SongRepository reads songs.url on each fetch, so this sends the catalogue request to the
        // local server.
        System.setProperty("songs.url", server.url)
    }

    @After
    fun stop() = server.stop()

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the work the launch posted, so the list is filled before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Only rows the RecyclerView has actually laid out are its children, so this reads the visible
     * rows only.
     */
    private fun titles(activity: MainActivity) = (0 until activity.rvSongs.childCount).map {
        activity.rvSongs.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    @Test
    fun listShowsTheCatalogue() {
        val activity = launch()
        assertEquals(listOf("Savage Love", "Laxed - Siren Beat", "Blinding Lights"), titles(activity))
        assertEquals(View.GONE, activity.prgLoading.visibility)
        assertEquals(View.VISIBLE, activity.rvSongs.visibility)
    }

    @Test
    fun tappingARowOpensDetailWithItsSong() {
        val activity = launch()
        // Row 1 is the second catalogue entry, Laxed - Siren Beat.
        activity.rvSongs.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        // Across processes the song travels as a parcel.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(intent.getParcelableExtra<Song>("song"), 0)
        parcel.setDataPosition(0)
        val song = parcel.readParcelable<Song>(Song::class.java.classLoader)!!
        // After the round trip, the second entry should have link and nameDownload siren_beat,
        // size 4096 and token-2.
        assertEquals(listOf("siren_beat", "siren_beat", "4096", "token-2"),
            listOf(song.link, song.nameDownload, song.size.toString(), song.accessToken))
    }

    @Test
    fun unreadableCatalogueKeepsTheSpinner() {
        // With the server stopped the fetch throws and SongRepository leaves its LiveData empty,
        // so the spinner stays up and the list stays hidden.
        server.stop()
        val activity = launch()
        assertEquals(View.VISIBLE, activity.prgLoading.visibility)
        assertEquals(View.GONE, activity.rvSongs.visibility)
    }

    @Test
    fun sliderHoldsThreeSlides() {
        assertEquals(3, launch().imageSlider.adapter!!.count)
    }

    @Test
    fun readyBannerLandsInBannerLayout() {
        val activity = launch()
        // Reporting the banners placement ready must end with exactly one view added to
        // bannerLayout.
        AdInit.unityInteresListenner.onUnityAdsReady("banners")
        assertEquals(1, activity.bannerLayout.childCount)
    }
}
