/*
 * Shows a full-screen splash layout, checks whether a usable network is present and reads the
 * stored premium flag. When connected, it starts an interstitial ad load only for non-premium
 * users, with no purchase in progress and no splash ad already held. It then starts a SplashTimer
 * whose length depends on connectivity, and onDestroy cancels that timer.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import dordavik.onlinewebcams.livestreetview.R
import app.ads.InterstitialHelper
import app.ads.SplashLoadCallback
import app.billing.BillingManager
import app.ui.splash.RepoViewModel
import app.ui.splash.SplashTimer
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashScreen : AppCompatActivity() {
    companion object {
        const val ZERO_VALUE = 0
    }

    var splashTimer: CountDownTimer? = null
    /**
     * The expression 0 > 1 is false, so the user counts as non-premium until onCreate replaces
     * this with the stored value.
     */
    private var premiumUser: Boolean = ZERO_VALUE > 1
    private val premiumViewModel: RepoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes = window.attributes
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attributes
        setContentView(R.layout.activity_splash)
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the device counts as connected only when the active network reports
        // Wi-Fi, cellular or Ethernet transport. Older versions use activeNetworkInfo.isConnected,
        // and no active network gives false.
        val connected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                (capabilities != null && capabilities.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET
                            )
                })
            } else false
        } else {
            val activeNetwork = cm.activeNetworkInfo
            activeNetwork?.isConnected ?: false
        }
        // The stored flag must be read before the ad decision below, because premium users skip
        // the ad load.
        premiumUser = premiumViewModel.repo.readBoolean("isPremium")!!
        val duration = if (connected) {
            if (!premiumUser && !BillingManager.purchaseInProgress && InterstitialHelper.splashAd == null) {
                // The shared loading flag is set before InterstitialAd.load is called, so it is
                // already true while the request runs. The load result is delivered to
                // SplashLoadCallback.
                InterstitialHelper.loadingInterstitial = true
                Log.d("inter_ad_log","Ad load called.")
                InterstitialAd.load(this,
                    resources.getString(R.string.interstitial01),
                    AdRequest.Builder().build(),
                    SplashLoadCallback()
                )
            }
            // A connected device gets 10000 ms whether or not an ad load was started; offline it
            // gets 2000 ms.
            10000
        } else {
            2000
        }
        splashTimer = SplashTimer(this, duration.toLong()).start()
    }

    override fun onDestroy() {
        // Cancelling stops the countdown, so the timer cannot finish after the activity is gone.
        splashTimer?.cancel()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }
}
