/*
 * Supplies a ViewPager with one page per layout resource: each page is inflated when the pager
 * asks for it, added to the pager, used as its own key, and removed when the pager releases it.
 */
package vn.syvitro.tiktokapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * Tutorial pages: page n is layouts[n] inflated into the pager.
 */
class ViewPageAdapter(
    _context: Context,
    _layouts: IntArray
) : PagerAdapter() {

    private var context: Context = _context
    private var layouts: IntArray = _layouts

    /**
     * Inflating with attachToRoot false and then adding the view by hand lets the same view serve
     * as the key that isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
