/*
 * Mutable holder for one camera's details: location, coordinates, URLs, category and favorite
 * state, all starting null.
 */
package dordavik.onlinewebcams.livestreetview.data.model

class InfoWindowData {
    var cam_id: String? = null
    var city: String? = null
    var country: String? = null
    /**
     * Int, the same type as FavCams.favorite.
     */
    var favCam: Int? = null
    var imageUrl: String? = null
    /**
     * Coordinates are kept as one String.
     */
    var latlng: String? = null
    var streamUrl: String? = null
    var title: String? = null
    var videocategory: String? = null
}
