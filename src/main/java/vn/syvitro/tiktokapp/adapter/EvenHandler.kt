/*
 * Lets SongAdapter hand a tapped Song to its owner.
 */
package vn.syvitro.tiktokapp.adapter

import vn.syvitro.tiktokapp.model.Song

interface EvenHandler {
    fun onPlay(song: Song)
}
