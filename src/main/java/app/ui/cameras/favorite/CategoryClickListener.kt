/*
 * Handles a tap on a category card in MainActivity. It wraps the category's name, title and video
 * count in a CamInfo. It then either shows an interstitial through InterstitialHelper, with a
 * CategoryLaunchAction to run afterwards, or starts ActivityCategoryList directly. The Categories
 * fragment must be present under fg_categories.
 */
package app.ui.cameras.favorite

import android.content.Intent
import android.util.Log
import android.view.View
import dordavik.onlinewebcams.livestreetview.R
import app.ads.InterstitialHelper
import dordavik.onlinewebcams.livestreetview.data.model.CategoryModel
import app.cams.repo.model.CamInfo
import app.cams.tasks.CategoryLaunchAction
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

internal class CategoryClickListener(
    private val category: CategoryModel,
    private val holder: CategoryViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CategoryViewHolder.defaultType
        Log.i("AmbLogs", "bindData: videoCount = " + category.videoCount + " ")
        // The card's context must be a MainActivity, or the cast throws.
        val activity = holder.clickArea.context as MainActivity
        val event = CamInfo(category.categoryName, category.title, category.videoCount)
        // The cast throws if fg_categories holds no fragment or a fragment that is not Categories.
        val categories = activity.supportFragmentManager.findFragmentById(R.id.fg_categories) as Categories
        // event.url must be non-null, or !! throws. Text without "(0 Videos)" takes the
        // interstitial path. Text that contains it opens the list at once, with no ad.
        if (!event.url!!.contains("(0 Videos)")) {
            Log.i("AmbLogs", "doAction: 0 videos")
            InterstitialHelper.showAndLoadInterstitial(
                categories.requireActivity() as MainActivity,
                CategoryLaunchAction(categories, event)
            )
        } else {
            Log.i("AmbLogs", "doAction: more than zero video ")
            // The intent uses the fragment's host activity as context and passes event.id and
            // event.title as the category name and title extras.
            val intent = Intent(categories.activity, ActivityCategoryList::class.java)
            intent.putExtra("categoryName", event.id)
            intent.putExtra("categoryTitle", event.title)
            categories.startActivity(intent)
        }
    }
}
