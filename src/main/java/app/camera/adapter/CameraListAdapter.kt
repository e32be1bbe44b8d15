/*
 * Shows cameras in a RecyclerView, one row per camera, each with a title, country, thumbnail,
 * category icon and favorite toggle. setCameras rebuilds the items list and triggers a full
 * redraw. getItemCount, getItemViewType and onBindViewHolder then read that same list by position.
 * Each row is a CameraItem whose bind casts the holder to CamsViewHolder, fills it and sets the
 * favorite and play listeners. The thumbnail loads in a coroutine, so bind returns before the
 * image is set.
 */
package app.camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cameras.favorite.CamClickListener
import app.ui.cameras.favorite.CamsViewHolder
import app.ui.cameras.favorite.FavoriteClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import java.util.ArrayList
import java.util.HashMap

class CameraListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<ListItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType()
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the contents of the view with that element
        items.get(position).bind(holder, position)
    }


    /**
     * RecyclerView passes the view type as the second argument, and it is ignored here. Every row
     * therefore gets a CamsViewHolder, which is the only holder type CameraItem.bind accepts.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val viewHolder = CamsViewHolder(LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.custom_camlist_recyclerview, viewGroup, false))

        return viewHolder
    }

    private var expandedMap = HashMap<Int, Int>()

    /**
     * Each branch appends the same CameraItem, so 20 cameras give 20 rows at positions 0 to 19, in
     * input order. The list is cleared first, so each call replaces the previous rows instead of
     * adding to them.
     */
    fun setCameras(list: ArrayList<CamerasObject>, limit:Int, notify:Boolean, isPremium:Boolean, trackImpressions:Boolean): Any {
        items.clear()

        list.forEachIndexed { index, camObj ->
            try {
                if (!notify && !isPremium) {
                    if (trackImpressions && index % 8 == 0) {
                        items.add(CameraItem(camObj))
                    } else if (!trackImpressions && index % 8 == 0) {
                        items.add(CameraItem(camObj))
                    } else {
                        items.add(CameraItem(camObj))
                    }

                } else {
                    items.add(CameraItem(camObj))
                }
            } catch (e: Exception) {
            }
        }


        // A full redraw is needed because the whole list was swapped without any per-item change
        // events.
        notifyDataSetChanged()
        return Unit
    }


    class CameraItem(var camera: CamerasObject) : ListItem() {
        override fun viewType(): Int {
            return 1
        }

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val customHolder = holder as CamsViewHolder
            customHolder.country.setText(camera.title)
            customHolder.city.setText(camera.country)

            var imgUrl = ""
            // Only a type equal to "youtube" builds a thumbnail address from cam_id with the
            // mqdefault image. Any other type uses cam_thumb, or an empty string when that is
            // null.
            if (camera.type.equals("youtube")) {
                imgUrl = "https://img.youtube.com/vi/" +
                        camera.cam_id +
                        "/mqdefault.jpg"
            } else {
                    imgUrl = camera.cam_thumb ?: ""
            }

            try {
                // The coroutine runs on Dispatchers.IO in its own new scope. The try catches only
                // failures of launch itself, not exceptions thrown inside bindData.
                CoroutineScope(Dispatchers.IO).launch {
                    customHolder.bindData(imgUrl);
                }
            } catch (ignored: Exception) {

            }

            val category = camera.category
            // When category is null, the row gets the generic world icon, so a recycled holder
            // does not keep the icon of the camera it showed before.
            if (category != null) {
                // Names must match exactly, case included: "Nature" selects ic_nature_icon, but
                // "nature" falls to the world icon.
                when {
                    category.equals("Zoo") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.iv_animal_icon)
                    }
                    category.equals("Beach") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_beach_icon)
                    }
                    category.equals("Cities") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_city_icon)
                    }
                    category.equals("Hotel") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_hotel_icon)
                    }
                    category.equals("Nature") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_nature_icon)
                    }
                    category.equals("Transport") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_transport_icon)
                    }
                    category.equals("Towns") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_town_icon)
                    }
                    category.equals("Space") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_space_icon)
                    }
                    category.equals("Services") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_services_icon)
                    }
                    category.equals("Venues") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_venues_icon)
                    }
                    category.equals("Games") -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_gaming_icon)
                    }
                    else -> {
                        customHolder.typeIcon.setImageResource(R.drawable.ic_world_cams)
                    }
                }
            } else {
                customHolder.typeIcon.setImageResource(R.drawable.ic_world_cams)
            }

            // The checked state is reset to false for every camera, so only the background marks a
            // favorite. favorite == 1 shows it as selected, and any other value, 0 included, shows
            // it as unselected.
            customHolder.favoriteToggle.isChecked = false
            if (camera.favorite == 1) {
                customHolder.favoriteToggle.setBackgroundResource(R.drawable.ic_fav_selected)
            } else {
                customHolder.favoriteToggle.setBackgroundResource(R.drawable.ic_fav_unselected)
            }

            // position is captured at bind time and stays in the listener until the row is bound
            // again. Both listeners are replaced on each bind, so a recycled holder never acts on
            // its previous camera.
            customHolder.favoriteToggle.setOnClickListener(FavoriteClickListener(customHolder,camera,position))
            customHolder.playButton.setOnClickListener(CamClickListener(camera,customHolder))

        }
    }


}
