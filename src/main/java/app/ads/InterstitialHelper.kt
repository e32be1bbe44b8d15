/*
 * Shows full-screen interstitial ads between screens, keeping one preloaded regular ad and one
 * splash ad in process-wide fields. loadInterstitial requests an ad and stores it in
 * interstitialAd. showAndLoadInterstitial either goes straight to the caller's callback or shows
 * that ad behind a brief loading dialog, and preloads the next one once the ad closes. The ad is
 * skipped while a purchase is in progress, when no Wi-Fi, cellular or ethernet network is active,
 * or within 30 seconds of the last impression. The splash code and the load callbacks write these
 * same fields, so all of them share the loaded ad, the loading flag and the last-shown time.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import app.billing.BillingManager
import app.ids.DialogHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dordavik.onlinewebcams.livestreetview.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InterstitialHelper {

    // Simple static state held centrally.
    var interstitialAd: InterstitialAd? = null

    /**
     * Held apart from interstitialAd; SplashLoadCallback fills it and the splash show callbacks
     * clear it.
     */
    var splashAd: InterstitialAd? = null

    /**
     * True from the start of a request until its load callback fires. showAndLoadInterstitial
     * checks it so that a second request is not started while one is pending. Splash loads share
     * this same flag.
     */
    var loadingInterstitial: Boolean = false

    /**
     * Wall-clock millis of the last regular impression or splash dismissal. A value of 0 means
     * nothing has been shown yet, so the first frequency check passes.
     */
    var lastShownTime: Long = 0L

    fun loadInterstitial(activity: Activity, admobId: String) {
        // An ad that is already held is never replaced. This early return leaves
        // loadingInterstitial untouched, and the method does not check loadingInterstitial itself;
        // callers do.
        if (BillingManager.purchaseInProgress || interstitialAd != null) return

        loadingInterstitial = true
        Log.i("inter_ad_log", "loadInterstitialAd: adId = $admobId")

        val adRequest = AdRequest.Builder().build()
        // The load result arrives asynchronously, after this method has returned. Both outcomes
        // clear loadingInterstitial, and only success fills interstitialAd.
        InterstitialAd.load(activity, admobId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("inter_ad_log", adError.message)
                interstitialAd = null
                loadingInterstitial = false
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("inter_ad_log", "Ad was loaded.")
                interstitialAd = ad
                loadingInterstitial = false
            }
        })
    }

    @JvmStatic
    fun showAndLoadInterstitial(activity: Activity, callback: () -> Unit) {
        if (BillingManager.purchaseInProgress) {
            callback()
            return
        }

        if (!isNetworkAvailable(activity)) {
            callback()
            return
        }

        val currentTime = Calendar.getInstance().timeInMillis
        val diff = currentTime - lastShownTime
        // Example: shown at 100000 ms and now at 125500 ms gives a diff of 25500, which toSeconds
        // truncates to 25, so the ad is skipped. A diff of 30999 truncates to 30 and is also
        // skipped; 31000 passes.
        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff).toInt()

        // frequency control: only show if more than 30 seconds have passed
        if (diffInSec <= 30) {
            callback()
            return
        }

        if (interstitialAd != null) {
            Log.i("inter_ad_log", "showAndLoadInterstitial")

            // Show a simple dialog_loading while preparing to show ad
            if (DialogHolder.loadingDialog == null) {
                // The dialog is built lazily and reused through DialogHolder, so only one instance
                // exists until a dismissal nulls it.
                DialogHolder.loadingDialog = Dialog(activity)
                DialogHolder.loadingDialog?.setContentView(R.layout.dialog_loading)
                DialogHolder.loadingDialog?.setCancelable(false)
                DialogHolder.loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            DialogHolder.loadingDialog?.show()

            // Waits 600 ms on an IO-dispatched coroutine, then switches to Main for the dialog and
            // ad work.
            CoroutineScope(Dispatchers.IO).launch {
                delay(600)
                withContext(Dispatchers.Main) {
                    // Show the ad
                    interstitialAd?.show(activity)
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Preload next
                                val adId = activity.resources.getString(R.string.interstitial02)
                                // This reload only goes through if onAdImpression has already
                                // cleared interstitialAd; a still-held ad makes loadInterstitial
                                // return at once.
                                loadInterstitial(activity, adId)

                                try {
                                    DialogHolder.loadingDialog?.dismiss()
                                    DialogHolder.loadingDialog = null
                                } catch (exception: IllegalArgumentException) {
                                    // ignore dismiss error
                                }

                                // The caller continues only after the ad is closed and the dialog
                                // is gone.
                                callback()
                            }

                            // The failed ad is dropped, so the next call loads a new one;
                            // lastShownTime is left unchanged.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                interstitialAd = null
                                callback()
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                // Clearing the ad here, before dismissal, lets the dismissal
                                // callback preload a replacement. Recording the time starts the
                                // 30-second quiet window.
                                interstitialAd = null
                                lastShownTime = Calendar.getInstance().timeInMillis
                                try {
                                    DialogHolder.loadingDialog?.dismiss()
                                    DialogHolder.loadingDialog = null
                                } catch (exception: IllegalArgumentException) {
                                    // ignore
                                }
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                            }
                        }

                    try {
                        // Dismisses the dialog right after the show is requested. The impression
                        // and dismissal callbacks repeat this, and once the field is null those
                        // repeats do nothing.
                        DialogHolder.loadingDialog?.dismiss()
                        DialogHolder.loadingDialog = null
                    } catch (exception: IllegalArgumentException) {
                        // ignore
                    }
                }
            }
        } else {
            // No ad is ready, so one is requested unless a load is already pending. The caller
            // continues at once without waiting for that load.
            if (!loadingInterstitial) {
                val adId = activity.resources.getString(R.string.interstitial02)
                loadInterstitial(activity, adId)
            }

            try {
                DialogHolder.loadingDialog?.dismiss()
                DialogHolder.loadingDialog = null
            } catch (exception: IllegalArgumentException) {
                // ignore
            }

            callback()
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the active network's transports are checked: Wi-Fi, cellular or ethernet
        // count as online. Any other transport, or no active network, returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Deprecated API for older versions
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            networkInfo.isConnected
        }
    }
}
