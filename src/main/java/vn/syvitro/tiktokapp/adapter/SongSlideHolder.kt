/*
 * Holds the avatar ImageView of one slider page, which SliteAdapter fills with Glide.
 */
package vn.syvitro.tiktokapp.adapter

import android.view.View
import android.widget.ImageView

import com.smarteist.autoimageslider.SliderViewAdapter

import vn.syvitro.tiktokapp.R

class SongSlideHolder(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {


    var imvAvata: ImageView = itemView.findViewById(R.id.imvAvata)

}
