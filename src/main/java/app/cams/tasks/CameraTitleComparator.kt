/*
 * Orders cameras by title with case-sensitive String.compareTo; a null title on either camera
 * throws NullPointerException.
 */
package app.cams.tasks

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject

object CameraTitleComparator : (CamerasObject, CamerasObject) -> Int {
    override fun invoke(o1: CamerasObject, o2: CamerasObject): Int {
        return o1.title!!.compareTo(o2.title!!)
    }
}
