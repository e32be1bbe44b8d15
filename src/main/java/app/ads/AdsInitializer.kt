package app.ads

import android.app.Activity
import dordavik.onlinewebcams.livestreetview.R

/**
 * Starts an interstitial load when none is held or loading and the network is up, then calls back.
 */
fun initializeIfNeeded(activity: Activity, callback: () -> Unit) {
    // Loads only when no ad is held, none is loading and the network is up, so repeated calls
    // never stack loads.
    if (InterstitialHelper.interstitialAd == null && !InterstitialHelper.loadingInterstitial &&
        InterstitialHelper.isNetworkAvailable(activity)
    ) {
        InterstitialHelper.loadInterstitial(activity, activity.getString(R.string.interstitial02))
    }
    // Runs at once every time, without waiting for any load to finish.
    callback()
}
