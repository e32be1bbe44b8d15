/*
 * Hands a list of cameras to the AllCams fragment's adapter, along with its category id and filter
 * flag.
 */
package app.cams.tasks

import java.util.ArrayList
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams

suspend fun AllCams.searchCams(list: ArrayList<CamerasObject>) {
    // A null categoryId returns early and leaves the adapter unchanged.
    adapter.setCameras(list, categoryId?.toInt() ?: return, true, filterFlag,false)
}
