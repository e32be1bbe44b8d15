package app.ui.cameras.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import g.b.a.m.x.c.i_2
import g.b.a.m.x.c.y
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dordavik.onlinewebcams.livestreetview.R
import app.cams.repo.model.FavClickEvent

/**
 * A [RecyclerView.ViewHolder] for a camera item that loads its image
 */
internal class CamsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val country = view.findViewById<TextView>(R.id.tv_country)
    val city = view.findViewById<TextView>(R.id.tv_city)
    val thumbnail = view.findViewById<ImageView>(R.id.iv_camsPic)
    val typeIcon = view.findViewById<ImageView>(R.id.iv_type)
    val favoriteToggle = view.findViewById<ToggleButton>(R.id.toggle)
    val playButton = view.findViewById<ImageView>(R.id.im_camPlay)
    /**
     * These callbacks live on the companion, so one pair is shared by every holder and outlives
     * any single row.
     */
    companion object{
        var favoriteCallback: FavoriteCallback? = null
        var playCallback: PlayCallback? = null
    }
    interface FavoriteCallback{
        fun onFavorite(camera: FavClickEvent)
    }
    interface PlayCallback{
        fun onPlay(camera: FavClickEvent)
    }

    /**
     * This may be called from a background coroutine. Only the into() call is moved to the main
     * thread, because views must be touched there.
     */
    suspend fun bindData(url:String){
        Glide.with(typeIcon.context)
            .load(url)
            .apply(
                RequestOptions()
                    .o(i_2(), y(1))
            ).q(CamImageListener())
            // the image is set on the main thread
            .run { withContext(Dispatchers.Main){ into(thumbnail)}}
    }
}
