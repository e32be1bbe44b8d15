/*
 * Shows the splash interstitial stored in InterstitialHelper.splashAd after a 700 ms pause. When
 * the splash is dismissed, it preloads the regular interstitial and restarts the 30-second gap
 * that showAndLoadInterstitial enforces. The function suspends for the delay, then does all ad and
 * dialog work on the main thread. The load it starts repeats loadInterstitial's guards and
 * callbacks inline and writes the same shared fields.
 */
package app.ads

import android.app.Activity
import app.billing.BillingManager
import app.ids.DialogHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import dordavik.onlinewebcams.livestreetview.R
import java.util.Calendar

suspend fun showSplashInterstitialAfterDelay(
    activity: Activity,
    callback: () -> Unit
) {
    // Suspends the caller for 700 ms; if the calling coroutine is cancelled during this wait, the
    // show is skipped.
    delay(700)
    withContext(Dispatchers.Main) {
        app.ads.InterstitialHelper.splashAd?.show(activity)

        app.ads.InterstitialHelper.splashAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // The caller continues first; the preload and bookkeeping below follow in the same
                // callback.
                callback()
                val adId = activity.resources.getString(R.string.interstitial02)
                // Same guard as loadInterstitial: no request is made during a purchase or while a
                // regular ad is already held.
                if (!BillingManager.purchaseInProgress &&
                    app.ads.InterstitialHelper.interstitialAd == null
                ) {
                    app.ads.InterstitialHelper.loadingInterstitial = true
                    android.util.Log.i("inter_ad_log", "loadInterstitialAd: adId = $adId")
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        activity,
                        adId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                android.util.Log.d("inter_ad_log", adError.message)
                                app.ads.InterstitialHelper.interstitialAd = null
                                app.ads.InterstitialHelper.loadingInterstitial = false
                            }
                            override fun onAdLoaded(ad: InterstitialAd) {
                                android.util.Log.d("inter_ad_log", "Ad was loaded.")
                                app.ads.InterstitialHelper.interstitialAd = ad
                                app.ads.InterstitialHelper.loadingInterstitial = false
                            }
                        }
                    )
                }
                // Stamping the dismissal time means that a regular interstitial requested within
                // 30 seconds of closing the splash is skipped.
                app.ads.InterstitialHelper.lastShownTime = Calendar.getInstance().timeInMillis
                try { DialogHolder.loadingDialog?.dismiss(); DialogHolder.loadingDialog = null } catch (e: IllegalArgumentException) { /* ignore */ }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // A failed show frees the caller but starts no preload and leaves lastShownTime
                // unchanged, so the next regular show is not delayed.
                callback()
                app.ads.InterstitialHelper.splashAd = null
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Clearing the splash ad on impression keeps it from being shown twice.
                app.ads.InterstitialHelper.splashAd = null
                try { DialogHolder.loadingDialog?.dismiss(); DialogHolder.loadingDialog = null } catch (e: IllegalArgumentException) { /* ignore */ }
            }
        }

        try { DialogHolder.loadingDialog?.dismiss(); DialogHolder.loadingDialog = null } catch (e: IllegalArgumentException) { /* ignore */ }
    }
}
