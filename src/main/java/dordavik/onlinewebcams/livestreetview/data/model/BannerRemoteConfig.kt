/*
 * Holds seventeen independent Boolean switches, with no logic that links or validates them.
 */
package dordavik.onlinewebcams.livestreetview.data.model

/**
 * Every parameter defaults to false, so an unset flag reads as off, and Kotlin generates a
 * no-argument constructor; the var fields let an instance be changed one flag at a time.
 */
data class BannerRemoteConfig(
    var map_view_satellite: Boolean = false,
    var splash_native: Boolean = false,
    var splash_InterstitialAd: Boolean = false,
    var main_facebook_banner: Boolean = false,
    var videoplay_InterstitialAd: Boolean = false,
    var videoplay_backpress_InterstitialAd: Boolean = false,
    var yt_cams_click_InterstitialAd: Boolean = false,
    var favrt_empty_list_native: Boolean = false,
    var allCams_list_native: Boolean = false,
    var favrt_list_native: Boolean = false,
    var main_category_list_native: Boolean = false,
    var sub_category_list_native: Boolean = false,
    var main_category_click_InterstitialAd: Boolean = false,
    var sub_category_click_InterstitialAd: Boolean = false,
    var sub_category_bannerAd: Boolean = false,
    var native_videoplayer_banner: Boolean = false,
    var admob_videoplayer_banner: Boolean = false,
    )
