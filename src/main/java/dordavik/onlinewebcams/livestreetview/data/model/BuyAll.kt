/*
 * Data holder of seven nullable String fields, all defaulting to empty, so it can be built without
 * arguments.
 */
package dordavik.onlinewebcams.livestreetview.data.model

data class BuyAll(
    var product_id:String? ="",
    var package_name:String? = "",
    var preview_video:String? = "",
    var thumbnail:String? = "",
    var description:String? = "",
    var description_short:String? = "",
    var pack_type:String? = ""
)
