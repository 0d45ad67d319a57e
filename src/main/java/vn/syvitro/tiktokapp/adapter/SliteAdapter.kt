/*
 * Feeds a list of songs to an auto image slider so that each page shows one song's avatar. Every
 * page inflates item_slite into a SongSlideHolder, and binding uses Glide to load the song's
 * uriAvata into that holder's image.
 */
package vn.syvitro.tiktokapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

import java.util.ArrayList

import vn.syvitro.tiktokapp.R
import vn.syvitro.tiktokapp.model.Song

class SliteAdapter(
    _arrSong: ArrayList<Song>,
    _context: Context

): SliderViewAdapter<SongSlideHolder>() {

    private var arrSong: ArrayList<Song> = _arrSong
    private var context: Context = _context

    override fun onCreateViewHolder(parent: ViewGroup?): SongSlideHolder {
      // The parent parameter is nullable here, so a null parent throws at the !! assertion.
      val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_slite,parent,false)
        return SongSlideHolder(view)
    }

    override fun getCount(): Int {
        return arrSong.size
    }

    override fun onBindViewHolder(holder: SongSlideHolder, position: Int) {
        var song = arrSong.get(position)
        // Glide is tied to the context passed to the constructor, not to the holder's view.
        Glide.with(context).load(song.uriAvata).into(holder.imvAvata)
    }
}
