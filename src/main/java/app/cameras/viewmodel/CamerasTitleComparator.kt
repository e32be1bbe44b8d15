/*
 * Orders cameras by title with String.compareTo, which is case-sensitive; a null title throws.
 */
package app.cameras.viewmodel

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject

object CamerasTitleComparator : (CamerasObject, CamerasObject) -> Int {
    override fun invoke(c1: CamerasObject, c2: CamerasObject): Int {
        return c1.title!!.compareTo(c2.title!!)
    }
}
