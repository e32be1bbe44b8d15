/*
 * Holds the views of one category card: background, icon, title, video-count text and the
 * clickable card whose context CategoryClickListener casts to MainActivity.
 */
package app.ui.cameras.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import dordavik.onlinewebcams.livestreetview.R

internal class CategoryViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Only clickArea is asserted non-null. The other lookups keep a platform type, so a missing id
     * surfaces only when that view is first used.
     */
    var background = view.findViewById<ConstraintLayout>(R.id.iv_category_back)
    var icon = view.findViewById<ImageView>(R.id.iv_category_icon)
    var title = view.findViewById<TextView>(R.id.tv_cat_title)
    var videoCount = view.findViewById<TextView>(R.id.tv_cat_videocount)
    var clickArea : CardView = view.findViewById<CardView>(R.id.cv_itemClick)!!
    companion object{
        const val defaultType = 0
    }
}
