// Replacement for what the kotlin-android-extensions compiler plugin generates for
// layout/activity_tutorial.xml (see activity_main.kt beside it).
package kotlinx.android.synthetic.main.activity_tutorial

import android.app.Activity
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import vn.syvitro.tiktokapp.R

val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)
val Activity.layoutDots: LinearLayout get() = findViewById(R.id.layoutDots)
