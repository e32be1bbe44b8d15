/*
 * Saves a camera's favorite state when its toggle in ActivityCategoryList is clicked. A
 * ToggleButton flips its state before onClick runs, so isChecked already gives the new state.
 * Checked sends 1 to viewModel.setFavorite and shows "Added to favourite". Unchecked sends 0 and
 * shows "Removed from favourite". A null cam_id makes !! throw before anything is saved.
 */
package app.ui.cameras.favorite

import android.view.View
import android.widget.Toast
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList

internal class FavoriteToggleListener(
    private val holder :SelectedCategoryHolder,
    private val camera : CamerasObject,
    private val position : Int
) : View.OnClickListener{
    override fun onClick(p0: View?) {
        SelectedCategoryHolder.defaultType
        (holder.favoriteToggle.context as ActivityCategoryList).run { viewModel.setFavorite(FavCams(0,camera.cam_id!!, 1),if(holder.favoriteToggle.isChecked)1 else 0);Toast.makeText(  this, if(holder.favoriteToggle.isChecked) "Added to favourite" else "Removed from favourite", Toast.LENGTH_SHORT).show() }
    }
}
