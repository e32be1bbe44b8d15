/*
 * Holds the views of one camera row in ActivityCategoryList and loads its thumbnail.
 * CamPlayClickListener and FavoriteToggleListener cast the context of playButton and
 * favoriteToggle to ActivityCategoryList, so rows must be inflated in that activity. Unlike
 * CamsViewHolder, it has no shared static callbacks, and it logs image failures through
 * SelectedCategoryImageListener.
 */
package app.ui.cameras.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dordavik.onlinewebcams.livestreetview.R

internal class SelectedCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! on each lookup makes a layout that lacks one of these ids fail when the holder is
     * built.
     */
    val country: TextView = view.findViewById<TextView>(R.id.tv_country)!!
    val city: TextView = view.findViewById<TextView>(R.id.tv_city)!!
    val thumbnail: ImageView = view.findViewById<ImageView>(R.id.iv_camsPic)!!
    val typeIcon: ImageView = view.findViewById<ImageView>(R.id.iv_type)!!
    val favoriteToggle: ToggleButton = view.findViewById<ToggleButton>(R.id.toggle)!!
    val playButton: ImageView = view.findViewById<ImageView>(R.id.im_camPlay)!!
    companion object{
        const val defaultType = 0
    }

    /**
     * Must be called from a coroutine. The request is assembled on the caller's dispatcher, and
     * only the into(thumbnail) step switches to Main. CenterCrop is applied first and
     * RoundedCorners second, so the image is cropped to fill the view before its corners are
     * rounded.
     */
    suspend fun bindData(url:String){
        Glide.with(typeIcon.context)
            .load(url)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(1))
            ).listener(SelectedCategoryImageListener())
            // the image is set on the main thread
            .run { withContext(Dispatchers.Main){ into(thumbnail)}}
    }
}
