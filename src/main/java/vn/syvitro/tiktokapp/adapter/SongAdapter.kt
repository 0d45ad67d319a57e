/*
 * Shows each song's name in a RecyclerView row and sends taps on a row back through
 * EvenHandler.onPlay, so the owner decides what playing means. The adapter keeps the caller's list
 * by reference and reads its size on every count query.
 */
package vn.syvitro.tiktokapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import vn.syvitro.tiktokapp.R
import vn.syvitro.tiktokapp.model.Song

class SongAdapter(
    _arrSong: ArrayList<Song>,
    _even: EvenHandler,
    _context: Context
) : RecyclerView.Adapter<SongHolder>() {

    /**
     * This is the same ArrayList the caller passed in, not a copy.
     */
    private var arrSong: ArrayList<Song> = _arrSong
    private var even: EvenHandler = _even
    private var context: Context = _context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder {

       val view= LayoutInflater.from(parent.context).inflate(R.layout.item,parent,false)
        return SongHolder(view)
    }

    override fun getItemCount(): Int {
        return arrSong.size
    }

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        var song = arrSong.get(position)
        holder.tvTitle.text = song.name
        // The listener captures the Song bound at this position, so a tap passes exactly that song
        // to onPlay. Rebinding the holder replaces the listener.
        holder.parent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                even.onPlay(song)
            }

        })
    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
