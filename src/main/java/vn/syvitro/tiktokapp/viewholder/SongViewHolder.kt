/*
 * Exposes the repository's song list as read-only LiveData: construction fetches the repository's
 * LiveData once, and observers of getArrListSong see its updates.
 */
package vn.syvitro.tiktokapp.viewholder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import vn.syvitro.tiktokapp.model.Song
import vn.syvitro.tiktokapp.repository.SongRepository

class SongViewHolder(application: Application) : AndroidViewModel(application) {
    private val repository: SongRepository? = SongRepository.getInstance()

    private var arrListSong = MutableLiveData<ArrayList<Song>>()
    fun getArrListSong(): LiveData<ArrayList<Song>> {
        return arrListSong
    }

    init {
        // Swaps the field's initial empty MutableLiveData for the repository's own object; the !!
        // throws if getInstance returned null.
        arrListSong = repository!!.getAllItem()
    }
}
