/*
 * Shows a scrolling list of songs from a view model, an auto-cycling image slider, and a banner
 * ad. initView must run first because the LiveData observer and initSlide both write into the
 * lists it creates. The observer then replaces arrSong's contents and swaps the progress indicator
 * for the list. A tapped song reaches onPlay, which shows an interstitial before opening
 * DetailActivity. Banners reach adsReady.
 */
package vn.syvitro.tiktokapp

import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_main.*

import vn.syvitro.tiktokapp.adapter.EvenHandler
import vn.syvitro.tiktokapp.adapter.SliteAdapter
import vn.syvitro.tiktokapp.adapter.SongAdapter
import vn.syvitro.tiktokapp.ads.AdInit
import vn.syvitro.tiktokapp.ads.CallBackBanner
import vn.syvitro.tiktokapp.controller.PlaySong
import vn.syvitro.tiktokapp.model.Song
import vn.syvitro.tiktokapp.viewholder.SongViewHolder

class MainActivity : AppCompatActivity(), EvenHandler, CallBackBanner {

    private lateinit var media: PlaySong
    private lateinit var arrSong: ArrayList<Song>
    private lateinit var songAdapter: SongAdapter
    private lateinit var mModel: SongViewHolder
    private lateinit var slideAdapter: SliteAdapter
    private lateinit var arrSongSlide: ArrayList<Song>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Permits every operation on the main thread, so StrictMode does not report disk or
        // network access there.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        initView()
        mModel = ViewModelProviders.of(this).get(SongViewHolder::class.java)
        // The adapter holds arrSong by reference, so each emission empties and refills that same
        // list in place instead of reassigning it.
        mModel.getArrListSong().observe(this, Observer {
            arrSong.clear()
            arrSong.addAll(it)
            songAdapter.notifyDataSetChanged()
            prgLoading.visibility = View.GONE
            rvSongs.visibility = View.VISIBLE
        })
        initSlide()
    }

    /**
     * Builds three entries that carry only an image URL, with every other Song field empty or
     * zero. It appends them to the list shared with slideAdapter.
     */
    private fun initSlide() {
        val slide1 = Song(0, "", "https://live.staticflickr.com/65535/51321019467_031be7099d_m.jpg", "", "", 0, "")
        val slide2 = Song(0, "", "https://live.staticflickr.com/65535/51321955998_e75203de1c_m.jpg", "", "", 0, "")
        val slide3 = Song(0, "", "https://live.staticflickr.com/65535/51322473319_462f1033fe_m.jpg", "", "", 0, "")
        arrSongSlide.add(slide1)
        arrSongSlide.add(slide2)
        arrSongSlide.add(slide3)
        slideAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        // Ads are set up before the views, with this activity as both the context and the banner
        // callback.
        AdInit.setContext(this, this)
        AdInit.setUpAds()
        arrSong = ArrayList()
        arrSongSlide = ArrayList()
        songAdapter = SongAdapter(arrSong, this, this)
        rvSongs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvSongs.adapter = songAdapter
        slideAdapter = SliteAdapter(arrSongSlide, this)
        imageSlider.setSliderAdapter(slideAdapter)
        imageSlider.startAutoCycle()
        media = PlaySong()
    }

    override fun onPlay(song: Song) {
        AdInit.showInteres()
        val intent = Intent(this, DetailActivity::class.java)
        // Passing the song as an extra requires Song to be Serializable or Parcelable.
        intent.putExtra("song", song)
        startActivity(intent)
    }

    override fun adsReady(tag: String?, adView: View?) {
        // Removing first means a banner already inside bannerLayout is not added a second time,
        // which would throw because the view already has a parent.
        bannerLayout.removeView(adView)
        bannerLayout.addView(adView)
    }
}
