package dordavik.onlinewebcams.livestreetview.ui.smartViewPager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The main window's pager: its children are the pages, and only the current one is shown.
 */
class SmartViewPager(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentItem = 0
        private set

    fun setCurrentItem(item: Int) {
        currentItem = item
        for (i in 0 until childCount) {
            // An item outside 0 until childCount hides every page.
            getChildAt(i).visibility = if (i == item) View.VISIBLE else View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the start item once the children exist; before inflation there is nothing to
        // hide.
        setCurrentItem(currentItem)
    }
}
