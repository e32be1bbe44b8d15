/*
 * Shows cameras in a RecyclerView as CamListItem rows that setCameras builds from CamerasObject
 * values. setCameras replaces the items list and redraws, and the RecyclerView callbacks then read
 * that list by position. onCreateViewHolder makes a SelectedCategoryHolder for view type 1.
 * CamerasItem.bind casts to that holder, fills the text, icon and favorite state, and sets the
 * click listeners. Thumbnails load in a coroutine, so binding does not wait for them.
 */
package app.camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cameras.favorite.CamPlayClickListener
import app.ui.cameras.favorite.FavoriteToggleListener
import app.ui.cameras.favorite.SelectedCategoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import java.util.ArrayList
import java.util.HashMap

class CamerasListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<CamListItem> = ArrayList()

    private var expandedMap = HashMap<Int, Int>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * The item's view type selects the holder that onCreateViewHolder builds; CamerasItem always
     * answers 1.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType()
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the contents of the view with that element
        items.get(position).bind(holder, position)
    }

    /**
     * Every item must report view type 1, because any other value reaches null!!, which throws
     * NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        when (viewType) {

            1 -> {
                val viewHolder = SelectedCategoryHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.custom_camlist_recyclerview, viewGroup, false))
                return viewHolder
            }
            else -> null!!
        }
    }

    /**
     * View type 1 matches the SelectedCategoryHolder created in onCreateViewHolder.
     */
    class CamerasItem(var camera: CamerasObject) : CamListItem() {
        override fun viewType(): Int {
            return 1
        }

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast throws ClassCastException if the holder was built for a different view
            // type.
            val customHolder = holder as SelectedCategoryHolder
            customHolder.country.setText(camera.title)
            customHolder.city.setText(camera.country)

            var imgUrl = ""
            // A type equal to "youtube" gets a thumbnail address built from cam_id and the
            // mqdefault image. Otherwise cam_thumb is used, with an empty string in place of null.
            if (camera.type.equals("youtube")) {
                imgUrl = "https://img.youtube.com/vi/" +
                        camera.cam_id +
                        "/mqdefault.jpg"
            } else {
                imgUrl = camera.cam_thumb ?: ""
            }

            try {
                // The coroutine is launched in a new scope on Dispatchers.IO. The try sees only
                // failures to launch, not exceptions from bindData.
                CoroutineScope(Dispatchers.IO).launch {
                    customHolder.bindData(imgUrl);
                }
            } catch (ignored: Exception) {

            }

            // A null category matches none of the names below and gets the world icon.
            val category = camera.category
            // Matching is exact and case-sensitive: "Games" selects ic_gaming_icon, while "games"
            // gets the world icon.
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

            // Both the background and, below, the checked state follow favorite. A value of 1
            // shows the toggle selected and checked; any other value, 0 included, shows it
            // unselected and unchecked.
            if (camera.favorite == 1) {
                customHolder.favoriteToggle.setBackgroundResource(R.drawable.ic_fav_selected)
            } else {
                customHolder.favoriteToggle.setBackgroundResource(R.drawable.ic_fav_unselected)
            }

            customHolder.favoriteToggle.setChecked(camera.favorite == 1)
            // position is captured at bind time. A new listener on each bind keeps a recycled
            // holder from acting on its previous camera.
            customHolder.favoriteToggle.setOnClickListener(FavoriteToggleListener(customHolder, camera, position))
            customHolder.playButton.setOnClickListener(CamPlayClickListener(camera, customHolder))
        }
    }

    /**
     * Both branches add the same item, so 12 cameras give 12 rows at positions 0 to 11, in input
     * order, replacing the previous rows.
     */
    fun setCameras(mList: ArrayList<CamerasObject>, isInternet:Boolean, isFavorite:Boolean) {
        items.clear()
        mList.forEachIndexed { index, camObj ->
            try {
                if (!isInternet && !isFavorite) {

                    items.add(CamerasItem(camObj))


                }else {
                    items.add(CamerasItem(camObj))
                }
            } catch (e: Exception) {
                // Only the camera that failed is skipped; return@forEachIndexed continues with the
                // next one instead of leaving setCameras.
                return@forEachIndexed
            }
        }


        // A full redraw follows because the whole list was swapped without any per-item change
        // events.
        notifyDataSetChanged()
    }

}
