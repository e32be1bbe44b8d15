/*
 * Data holder pairing package details with a list of CamerasObject entries; every field is mutable
 * and nullable and has a default.
 */
package dordavik.onlinewebcams.livestreetview.data.model

/**
 * Fields default to empty strings and cameras to an empty list, yet any may still be set to null,
 * so readers must handle both cases.
 */
data class CameraPack(
    var product_id: String? = "",
    var date_added: String? = "",
    var package_name: String? = "",
    var preview_video: String? = "",
    var thumbnail: String? = "",
    var description: String? = "",
    var description_short: String? = "",
    var pack_type: String? = "",
    var buy_all_id:String? = "",
    var package_status: String? = "",
    var cameras: List<CamerasObject>? = listOf()
)
