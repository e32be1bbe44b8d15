/*
 * Copies the favourite flag from stored favourites onto matching cameras in the category screen's
 * list, then sorts that list by title and passes it to the adapter. Calling it as a suspend
 * function only launches a GlobalScope job on the main dispatcher and does not wait for it to
 * finish; invokeSuspend returns that Job.
 */
package app.cameras.viewmodel

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList

class FavCamsCoroutine(private val favCams : List<FavCams?> , private val categoryList: ActivityCategoryList) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }


    fun invokeSuspend(): Job {
        // Marks favourite cameras, then shows the list sorted by title on the main thread
        return GlobalScope.launch(Dispatchers.Main){
            for (cams in favCams) {
                // An empty list skips matching, but a null camsList or a null favourite entry
                // throws.
                if (categoryList.camsList!!.isNotEmpty())
                    // Each favourite scans the whole list, so every camera sharing that cam_id
                    // gets the flag.
                    for (camera in categoryList.camsList!!) {
                        if (cams!!.cam_id == camera.cam_id) {
                            camera.favorite = cams.favorite
                        }
                    }

            }
            // The sort changes camsList in place, and a camera with a null title throws here.
            Collections.sort(categoryList.camsList!!, Comparator(CamerasTitleComparator))
            categoryList.adapter.setCameras(categoryList.camsList!!, false, categoryList.isPremium)
        }
    }
}
