/*
 * Tests BillingManager under Robolectric by calling its static purchase listener directly with
 * purchases built from JSON, then reading the "isPremium" preference. tearDown resets the static
 * client, listener and flags, so each test starts from a fresh manager.
 */
package app.billing

import android.app.Activity
import android.preference.PreferenceManager
import app.util.PrefsManager
import com.android.billingclient.api.BillingResults
import com.android.billingclient.api.Purchase
import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun premium() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isPremium", false)

    /**
     * Builds a Purchase from JSON with an empty signature. The state defaults to 0, which these
     * tests treat as bought, and one test passes 4 for the case that must not grant premium.
     */
    private fun purchase(sku: String, state: Int = 0, acknowledged: Boolean = true) =
        Purchase("""{"productId":"$sku","purchaseState":$state,"acknowledged":$acknowledged,"purchaseToken":"t1"}""", "")

    @After
    fun tearDown() {
        stopKoin()
        BillingManager.billingClient = null
        BillingManager.updateListener = null
        BillingManager.isReady = false
        BillingManager.purchaseInProgress = false
        PrefsManager.instance = null
    }

    @Test
    fun noPlayStoreLeavesTheUserUnpaid() {
        val manager = BillingManager(app)
        assertFalse(BillingManager.isReady)
        manager.launchPurchase(activity, "remove_ads")
        manager.launchSubscription(activity, "remove_ads_yearly")
        assertFalse(BillingManager.isReady)
        assertFalse(premium())
    }

    @Test
    fun purchasedRemoveAdsGrantsPremiumAndRestartsButPendingDoesNot() {
        val manager = BillingManager(app)
        // currentActivity is set so the success path has an activity to finish and to start
        // SplashScreen from.
        manager.currentActivity = activity
        BillingManager.updateListener!!.onPurchasesUpdated(BillingResults.OK, listOf(purchase("remove_ads", state = 4)))
        // A state-4 purchase leaves premium off and shows the toast checked on the next line.
        assertFalse(premium())
        assertEquals("Purchased dismissed", ShadowToast.getTextOfLatestToast())

        // A state-0 remove_ads purchase sets premium, finishes the activity and starts
        // SplashScreen.
        BillingManager.updateListener!!.onPurchasesUpdated(BillingResults.OK, listOf(purchase("remove_ads")))
        assertTrue(premium())
        assertTrue(activity.isFinishing)
        assertEquals(SplashScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun subscriptionGrantsPremiumAndUnacknowledgedIsAcknowledged() {
        // Only the constructor is needed here, because it sets the static updateListener that the
        // next line calls.
        BillingManager(app)
        BillingManager.updateListener!!.onPurchasesUpdated(BillingResults.OK, listOf(purchase("remove_ads_monthly", acknowledged = false)))
        assertTrue(premium())
        // The acknowledge step is detected through its log line under the BillingTag tag.
        assertTrue(ShadowLog.getLogsForTag("BillingTag").any { it.msg == "getOldPurchases: Acknowledge" })
    }
}
