/*
 * Looks up a song row's root layout, avatar image and title once per holder. This lets binding
 * reuse the views without searching again.
 */
package vn.syvitro.tiktokapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import vn.syvitro.tiktokapp.R

class SongHolder (itemView:View): RecyclerView.ViewHolder(itemView) {

    /**
     * SongAdapter sets its tap listener on this root view.
     */
    var parent: ConstraintLayout = itemView.findViewById(R.id.parent);
    var imvAvata: ImageView = itemView.findViewById(R.id.imvAvata)
    var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
}
