/*
 * Orders cameras by title with case-sensitive String.compareTo; a null title throws.
 */
package app.cams.tasks

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject

object FavouritesTitleComparator : (CamerasObject, CamerasObject) -> Int {

    override fun invoke(c1: CamerasObject, c2: CamerasObject): Int {
        return c1.title!!.compareTo(c2.title!!)
    }

}
