// Replacement for what the kotlin-android-extensions compiler plugin generates for
// layout/activity_main.xml: that plugin is built for the shaded compiler and can't load in
// kotlin-maven-plugin.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.smarteist.autoimageslider.SliderView

import vn.syvitro.tiktokapp.R

val Activity.rvSongs: RecyclerView get() = findViewById(R.id.rvSongs)
val Activity.prgLoading: ProgressBar get() = findViewById(R.id.prgLoading)
val Activity.imageSlider: SliderView get() = findViewById(R.id.imageSlider)
val Activity.bannerLayout: LinearLayout get() = findViewById(R.id.bannerLayout)
