/*
 * Pairs a cam_id with an Int favorite value and an Int id.
 */
package dordavik.onlinewebcams.livestreetview.data.model

data class FavCams(
    var id: Int = 0,

    var cam_id: String = "",

    var favorite: Int = 0
)
