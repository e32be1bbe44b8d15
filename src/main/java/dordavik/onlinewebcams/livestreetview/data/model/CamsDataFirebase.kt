/*
 * Groups camera entries into category lists (featured, beach, cities, zoo and more) alongside free
 * offerings, camera packs, a buy-all offer, country flags and several text fields.
 */
package dordavik.onlinewebcams.livestreetview.data.model

/**
 * Every property has a default value, so Kotlin also generates a no-argument constructor. The
 * properties stay nullable, so readers must still handle null even though the defaults are empty
 * strings, empty lists and a default BuyAll.
 */
data class CamsDataFirebase(
    var offlinecamzero: String? = "",
    var offlinecamone: String? = "",
    var featuredtext: String? = "",
    var current_buy_all: String? = "",
    var free_offering: List<CamerasObject>? = emptyList(),
    var camera_packs: List<CameraPack>? = emptyList(),
    var ratingalert: String? = "",
    var buy_all: BuyAll? =BuyAll(),
    var featured: List<CamerasObject>? = emptyList(),
    var beach: List<CamerasObject>? = emptyList(),
    var cities: List<CamerasObject>? = emptyList(),
    var hotel: List<CamerasObject>? = emptyList(),
    var nature: List<CamerasObject>? = emptyList(),
    var transport: List<CamerasObject>? = emptyList(),
    var town: List<CamerasObject>? = emptyList(),
    var space: List<CamerasObject>? = emptyList(),
    var games: List<CamerasObject>? = emptyList(),
    var zoo: List<CamerasObject>? = emptyList(),
    var country_flags:List<CountryflagsObject>?= emptyList()
)
