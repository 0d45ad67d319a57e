/*
 * Fetches the song catalogue over HTTP and parses it into Songs held in a MutableLiveData. A
 * shared instance comes from getInstance.
 */
package vn.syvitro.tiktokapp.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import org.json.JSONArray

import java.net.URL

import vn.syvitro.tiktokapp.model.Song

/**
 * Reads the song catalogue, a JSON array of Song objects, from the address in the system property
 * songs.url.
 */
class SongRepository {

    fun getAllItem(): MutableLiveData<ArrayList<Song>> {
        val data = MutableLiveData<ArrayList<Song>>()
        try {
            // The property is read on every call, so tests can point it at a local server.
            // readText blocks until the whole body has arrived.
            val json = JSONArray(URL(System.getProperty("songs.url", SONGS_URL)).readText())
            val arrSong = ArrayList<Song>()
            for (i in 0 until json.length()) {
                val item = json.getJSONObject(i)
                // Every key must be present with the right type. One bad item throws
                // JSONException, and the catch then drops the whole list, not just that item.
                arrSong.add(
                    Song(
                        item.getInt("id"),
                        item.getString("name"),
                        item.getString("uriAvata"),
                        item.getString("link"),
                        item.getString("nameDownload"),
                        item.getInt("size"),
                        item.getString("accessToken")
                    )
                )
            }
            data.value = arrSong
        } catch (e: Exception) {
            // Nothing is set, so MainActivity keeps its loading spinner.
            Log.e("SongRepository", "Can't read the song list", e)
        }
        // On failure the LiveData holds no value at all, not an empty list, so observers receive
        // nothing.
        return data
    }

    companion object {
        private const val SONGS_URL = "https://YOUR_PROJECT_ID.firebaseio.com/songs.json"
        private var instance: SongRepository? = null

        /**
         * Built on the first call and reused afterwards.
         */
        fun getInstance(): SongRepository? {
            if (instance == null) instance = SongRepository()
            return instance
        }
    }
}
