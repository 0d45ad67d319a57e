/*
 * Shows a four-page tutorial pager with dot indicators under a transparent status bar, titled with
 * the song name passed in the starting intent. onCreate fills every page with the same slide
 * layout, draws the dots for page 0, and then attaches the adapter.
 */
package vn.syvitro.tiktokapp

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_tutorial.*

import vn.syvitro.tiktokapp.adapter.ViewPageAdapter

class TutorialActivity : AppCompatActivity() {
    private var layouts: IntArray = IntArray(4)
    private lateinit var dots: ArrayList<TextView>
    private lateinit var pagerAdapter: ViewPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay the content out behind the status bar
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(R.layout.activity_tutorial)
        // The extras are required, so starting this activity without any throws here.
        val extras = intent.extras!!
        val nameSong: TextView = findViewById(R.id.nameSong)
        nameSong.text = extras.getString("nameSong")

        for (i in 0 until 4) {
            layouts[i] = R.layout.slide
        }
        addBottomDot(0)
        changeStatusBarColor()
        pagerAdapter = ViewPageAdapter(this, layouts)
        view_pager.adapter = pagerAdapter
    }

    /**
     * Rebuilds the four indicator dots from scratch. It colors them all with the inactive color
     * for currentPage, then gives the current dot the active color. Both color arrays are indexed
     * by page, so each needs an entry at currentPage.
     */
    private fun addBottomDot(currentPage: Int) {
        dots = ArrayList()
        for (index in 0 until 4) {
            dots.add(TextView(this))
        }
        val colorActive = this.resources.getIntArray(R.array.array_dot_active)
        val colorInactive = this.resources.getIntArray(R.array.array_dot_inactive)
        // Clearing first keeps repeated calls from stacking extra dots.
        layoutDots.removeAllViews()
        for (i in 0 until 4) {
            dots[i] = TextView(this)
            dots[i].text = Html.fromHtml("&#8226;")
            dots[i].textSize = 35f
            dots[i].setTextColor(colorInactive[currentPage])
            layoutDots.addView(dots[i])
        }

        if (dots.size > 0)
            dots[currentPage].setTextColor(colorActive[currentPage])
    }

    /**
     * On Lollipop or later, the flag lets the window paint the status bar, so the transparent
     * color shows the content laid out beneath it.
     */
    private fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
