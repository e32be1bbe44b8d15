/*
 * Holds one webcam listing as a serializable record whose equality and hashing rest only on
 * latitude, longitude and flagURL.
 */
package dordavik.onlinewebcams.livestreetview.data.model

import java.io.Serializable

/**
 * cam_id and cam_link are the only non-null strings; the other strings default to empty but may be
 * null.
 */
data class CamerasObject constructor(
    var product_id: String? = "",
    var title: String? = "",
    var description: String? = "",
    var cam_thumb: String? = "",
    var cam_id: String = "",
    var cam_link: String = "",
    var cam_state: String? = "",
    var price: String? = "",
    var rating: Double? = 0.0,
    var likes: Double? = 0.0,
    var likes_static: String? = "",
    var duplicate_cam: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var location: String? = "",
    var favorite: Int = 0,
    var timestamp: Long = 0,
    var category: String? = "",
    var type: String? = "",
    var video_expire: Boolean? = false,
    var checkClick: Boolean = false,
    var flagURL: String? = ""
) :
    Serializable {

    // Cameras count as the same when they share position and flag
    override fun equals(other: Any?): Boolean {
        if(other is CamerasObject){
            // Titles, ids and links are ignored, so listings differing only there compare equal,
            // and two null latitudes match.
            if(other.latitude == latitude && other.longitude == longitude && other.flagURL == flagURL){
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, each null counting as 0, so equal cameras always
        // share a hash.
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (flagURL?.hashCode() ?: 0)
        return result
    }
}
