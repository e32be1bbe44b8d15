/*
 * Gives Google Maps a custom info window for each marker, filled from its title, snippet and
 * InfoWindowData tag. getInfoWindow inflates custom_info_window, sets the text, picks an image
 * address and starts a Glide load into the picture view. The map draws the returned view as a
 * static image. So MarkerLoadListener calls showInfoWindow when the image arrives, which runs
 * getInfoWindow again. A load served from the memory cache does not re-show the window, which ends
 * the cycle.
 */
package app.camera.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.InfoWindowData
import dordavik.onlinewebcams.livestreetview.utils.RoundRectCornerImageView

@Suppress("DEPRECATION")
class MarkerInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    override fun getInfoWindow(marker: Marker): View{
        val view = (context as Activity).layoutInflater.inflate(R.layout.custom_info_window, null);
        // Any exception while filling the view is printed, such as a tag that is not
        // InfoWindowData failing the cast. The partly filled view is still returned.
        try {
            val title = view.findViewById<View>(R.id.title) as TextView
            val details = view.findViewById<View>(R.id.details) as TextView
            picView = view.findViewById(R.id.pic);
            // clipToOutline exists only from API 21, so older releases skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                picView?.clipToOutline = true;
            }

            var favImageview = view.findViewById<ImageView>(R.id.imageView_favourite);
            val latlng = view.findViewById<View>(R.id.latlng) as TextView;
            val city = view.findViewById<View>(R.id.city) as TextView;
            val country = view.findViewById<View>(R.id.country) as TextView;


            title.text = marker.title
            details.text = marker.snippet

            val markerModel = marker.tag as InfoWindowData?
            latlng.text = markerModel?.latlng;
            // City and country are joined by a comma with no space, for example Lyon,France.
            city.text = "${markerModel?.city},${markerModel?.country}";

            imageUrl = "";

            // Only an empty imageUrl switches to a YouTube thumbnail built from cam_id. It uses
            // mqdefault from API 23 and default below that. A null imageUrl is passed to Glide as
            // is.
            if (markerModel?.imageUrl.equals("")) {
                if (Build.VERSION.SDK_INT >= 23) {
                    imageUrl = "https://img.youtube.com/vi/" + markerModel?.cam_id + "/mqdefault.jpg"
                } else {
                    imageUrl = "https://img.youtube.com/vi/" + markerModel?.cam_id + "/default.jpg"
                }
            } else {
                imageUrl = markerModel?.imageUrl
            }

            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(1)))
                    .listener(MarkerLoadListener(marker))
                    .into(picView!!)


        } catch (e: Exception) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Maps calls this only when getInfoWindow returns null, which that method never does.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null;
    }

    /**
     * Each getInfoWindow call overwrites these fields, so they hold the latest marker's view and
     * address.
     */
    var picView: RoundRectCornerImageView? = null;
    var imageUrl: String? = null;

    class MarkerLoadListener(val marker: Marker?) : RequestListener<Drawable?> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
            e!!.printStackTrace(System.err)

            // Returning false lets Glide run its normal failure handling on the target.
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (dataSource !== DataSource.MEMORY_CACHE) {
                marker!!.showInfoWindow()
            }
            return false
        }
    }
}
