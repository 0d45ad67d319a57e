/*
 * Carries one catalogue song and flattens it into a Parcel so it can travel in an Intent. The
 * Parcel constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package vn.syvitro.tiktokapp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One song of the catalogue; MainActivity hands it to DetailActivity as the "song" extra.
 */
class Song(
    val id: Int,
    val name: String,
    val uriAvata: String,
    val link: String,
    val nameDownload: String,
    val size: Int,
    val accessToken: String
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. A null string in the parcel throws at the
     * !! instead of building a Song.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(uriAvata)
        parcel.writeString(link)
        parcel.writeString(nameDownload)
        parcel.writeInt(size)
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild a Song.
     */
    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            return Song(parcel)
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
