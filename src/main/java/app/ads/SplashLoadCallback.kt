/*
 * Load callback for the splash ad: success stores the ad in InterstitialHelper.splashAd, and
 * failure clears it. Either outcome ends the shared loadingInterstitial flag.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        android.util.Log.d("inter_ad_log", adError.message)
        app.ads.InterstitialHelper.splashAd = null
        // Because the flag is shared, clearing it here also lets regular loads start again.
        app.ads.InterstitialHelper.loadingInterstitial = false
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        android.util.Log.d("inter_ad_log", "Ad was loaded.")
        app.ads.InterstitialHelper.splashAd = ad
        app.ads.InterstitialHelper.loadingInterstitial = false
    }
}
