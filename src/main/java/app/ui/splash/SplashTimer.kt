/*
 * Counts down on the splash screen, checking every 100 ms whether InterstitialHelper.splashAd has
 * been set. As soon as it has, or when time runs out, it opens MainActivity in a fresh task and
 * finishes the splash screen.
 */
package app.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import app.ads.InterstitialHelper
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity
import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen

class SplashTimer(val context: SplashScreen, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 100) {

    override fun onTick(p0: Long) {
        if (InterstitialHelper.splashAd != null) {
            // When splashTimer is this timer, cancelling stops later ticks and onFinish from
            // starting MainActivity again.
            context.splashTimer?.cancel()
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }


    override fun onFinish() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()

    }
}
