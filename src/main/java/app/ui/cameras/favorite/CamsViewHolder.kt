/*
 * Holds the views of one camera row and loads its thumbnail with Glide. Listeners in this package
 * read playButton and favoriteToggle and cast their context to an activity. The two callbacks on
 * the companion are static, so every holder shares them. Assigning one replaces it for all rows.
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
import app.cams.repo.model.FavClickEvent

/**
 * A [RecyclerView.ViewHolder] for a camera item that loads its image
 */
class CamsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup uses !!, so a layout that lacks one of these ids fails as soon as the holder is
     * constructed.
     */
    val country = view.findViewById<TextView>(R.id.tv_country)!!
    val city = view.findViewById<TextView>(R.id.tv_city)!!
    val thumbnail = view.findViewById<ImageView>(R.id.iv_camsPic)!!
    val typeIcon = view.findViewById<ImageView>(R.id.iv_type)!!
    @JvmField val favoriteToggle: ToggleButton = view.findViewById<ToggleButton>(R.id.toggle)!!
    val playButton = view.findViewById<ImageView>(R.id.im_camPlay)!!
    companion object{
        /**
         * Both callbacks start as null and stay null until some caller assigns them.
         */
        @JvmField var favoriteCallback: FavoriteCallback? = null
        @JvmField var playCallback: PlayCallback? = null
    }
    interface FavoriteCallback{
        fun onFavorite(camera: FavClickEvent)
    }
    interface PlayCallback{
        fun onPlay(camera: FavClickEvent)
    }

    /**
     * Must be called from a coroutine. The request is built on the caller's dispatcher, and only
     * into(thumbnail) runs on Dispatchers.Main, because Glide requires its target to be set on the
     * main thread. CenterCrop runs before RoundedCorners, so the image first fills the view and
     * then has its corners rounded.
     */
    suspend fun bindData(url:String){
        Glide.with(typeIcon.context)
            .load(url)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(1))
            ).listener(CamImageListener())
            // the image is set on the main thread
            .run { withContext(Dispatchers.Main){ into(thumbnail)}}
    }
}
