/*
 * A no-argument callback that opens the category list screen for one category, putting its id
 * under "categoryName" and its title under "categoryTitle" in the intent extras.
 */
package app.cams.tasks

import android.content.Intent
import app.cams.repo.model.CamInfo
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories

class CategoryLaunchAction(private val categories: Categories, private val category: CamInfo) : () -> Unit {

    override fun invoke() {
        val intent = Intent(categories.activity, ActivityCategoryList::class.java)
        intent.putExtra("categoryName", category.id)
        intent.putExtra("categoryTitle", category.title)
        categories.startActivity(intent)
    }

}
