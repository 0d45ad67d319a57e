/*
 * Opens TutorialActivity with a nameSong extra and checks that it shows the name, a four-page
 * pager, and one indicator dot per page with only the first coloured active.
 */
package vn.syvitro.tiktokapp

import android.content.Intent
import android.widget.TextView

import kotlinx.android.synthetic.main.activity_tutorial.*

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun showsTheNameFourPagesAndTheFirstDotActive() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TutorialActivity::class.java)
            .putExtra("nameSong", "savage_love.mp3")
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()

        assertEquals("savage_love.mp3", activity.findViewById<TextView>(R.id.nameSong).text.toString())
        assertEquals(4, activity.view_pager.adapter!!.count)
        // The first page and its neighbour are inflated into the pager.
        assertEquals(2, activity.view_pager.childCount)
        assertEquals(4, activity.layoutDots.childCount)
        // Each dot is a TextView whose text colour marks whether its page is the selected one.
        val dotColours = (0 until 4).map { (activity.layoutDots.getChildAt(it) as TextView).currentTextColor }
        // Only the first entry of each colour array is compared, so the test depends on index 0
        // alone.
        val active = activity.resources.getIntArray(R.array.array_dot_active)[0]
        val inactive = activity.resources.getIntArray(R.array.array_dot_inactive)[0]
        assertEquals(listOf(active, inactive, inactive, inactive), dotColours)
    }
}
