/*
 * Wraps one process-wide BillingClientImpl for in-app products and subscriptions. The first
 * instance creates the client and starts connecting, and later instances reuse it through the
 * companion fields. connect drives the client's connection state by hand and reports the outcome
 * to a listener. It either reuses a ready connection, reports a connecting or closed client, or
 * registers the purchases-update receiver and binds the Play Store billing service. On a
 * successful setup the listener sets isReady, loads past purchases through getOldPurchases and
 * requests prices for four SKUs. launchPurchase and launchSubscription query SKU details for a
 * launcher when isReady is true, and reconnect otherwise.
 */
package app.billing

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.play_billing.zza
import com.google.android.gms.internal.play_billing.zzp
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingResults
import com.android.billingclient.api.BillingServiceConnection
import com.android.billingclient.api.PurchaseHistoryRequest
import com.android.billingclient.api.PurchaseHistoryTimeout
import com.android.billingclient.api.PurchasesUpdatedReceiver
import com.android.billingclient.api.QueryPurchasesRequest
import com.android.billingclient.api.QueryPurchasesTimeout
import com.android.billingclient.api.SkuDetailsParams
import java.util.ArrayList

/**
 * Constructing the first instance starts the connection from init; later instances only share the
 * existing client and flags.
 */
class BillingManager(@JvmField val context: Context) {

    /**
     * Set by both launch methods before they query, so it holds the last activity that started a
     * purchase or subscription flow.
     */
    @JvmField var currentActivity: Activity?=null
    @JvmField var connectedState = MutableLiveData<Boolean>(false)
    @JvmField val statusMessage = MutableLiveData<String>("")

    /**
     * Member extension so it can be called on the constructor's context or on an activity. The
     * receiver is used only as the context handed to getOldPurchases, while binding goes through
     * the client's own application context. Does nothing when billingClient is null.
     */
    fun Context.connect() {
        val client = billingClient
        if (client != null) {
            // A new listener is built on every call. Its result comes either at once from the
            // branches below or later through BillingServiceConnection.
            val stateListener = object : BillingClientStateListener() {
                override fun onBillingServiceDisconnected() {
                    Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection Failed")
                    isReady = false
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Only response code 0 (OK) is handled. Other results, such as
                    // BILLING_UNAVAILABLE from a failed bind, leave isReady as it was.
                    if (billingResult.responseCode == 0) {
                        isReady = true
                        Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection")

                        getOldPurchases(this@connect)

                        // Type 0 queries "inapp" and any other value queries "subs", so the first
                        // SKU is an in-app product and the other three are subscriptions.
                        querySkuPrice("remove_ads", 0)
                        querySkuPrice("remove_ads_monthly", 1)
                        querySkuPrice("sub_quarterly", 1)
                        querySkuPrice("remove_ads_yearly", 1)
                    }
                }
            }
            // The cast throws if billingClient is some other BillingClient implementation; the
            // code needs the impl's state and connection fields.
            val clientImpl = client as BillingClientImpl
            // Checked in order: a ready client answers OK at once, state 1 is a connection under
            // way, and state 3 is a closed client. Any other state starts a new connection.
            if (clientImpl.isReady) {
                zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                stateListener.onBillingSetupFinished(BillingResults.OK)
            } else if (clientImpl.clientState == 1) {
                zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                stateListener.onBillingSetupFinished(BillingResults.CLIENT_CONNECTING)
            } else if (clientImpl.clientState == 3) {
                zza.zzk(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                stateListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED)
            } else {
                // Marking the state as connecting before binding makes a second connect during
                // this attempt take the state 1 branch instead of binding again.
                clientImpl.clientState = 1
                val broadcastManager: BillingBroadcastManager = clientImpl.broadcastManager
                val receiver: PurchasesUpdatedReceiver = broadcastManager.receiver
                val receiverContext: Context = broadcastManager.context
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The registered flag stops the receiver from being registered twice when connect
                // runs again after a failed bind.
                if (!receiver.registered) {
                    receiverContext.registerReceiver(receiver.broadcastManager.receiver, filter)
                    receiver.registered = true
                }
                zza.zzj("BillingClient", "Starting in-app billing setup.")
                // The service connection carries the listener, so after a successful bind the
                // setup result arrives through it asynchronously.
                clientImpl.serviceConnection = BillingServiceConnection(clientImpl, stateListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is used, and only if it belongs to
                // com.android.vending and has a class name.
                val services: List<ResolveInfo>? = clientImpl.applicationContext.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra("playBillingLibraryVersion", clientImpl.version)
                            // Flag 1 is BIND_AUTO_CREATE. On success the method returns without
                            // calling the listener.
                            if (clientImpl.applicationContext.bindService(bindIntent, clientImpl.serviceConnection, 1)) {
                                zza.zzj("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            zza.zzk("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            zza.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failure path ends here: no service, no service info, wrong package or a
                // refused bind. State resets to 0 so a later connect can try again.
                clientImpl.clientState = 0
                zza.zzj("BillingClient", "Billing service unavailable on device.")
                stateListener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE)
            }
        }
    }

    // Queries the owned subscriptions and in-app purchases
    private fun getOldPurchases(context: Context) {
        // Subscription history query. A client that isn't ready answers SERVICE_DISCONNECTED with
        // a null list. Otherwise the request runs on the client's handler with a 30000 ms timeout,
        // and a null from executeAsync gets connectionResult() at once.
        val subsClient = billingClient
        if (subsClient != null) {
            val subsListener = PurchaseHistoryHandler(this)
            val clientImpl = subsClient as BillingClientImpl
            if (!clientImpl.isReady) {
                subsListener.onPurchaseHistoryResponse(BillingResults.SERVICE_DISCONNECTED, null)
            } else if (clientImpl.executeAsync(PurchaseHistoryRequest(clientImpl, "subs", subsListener), 30000L, PurchaseHistoryTimeout(subsListener), clientImpl.handler) == null) {
                subsListener.onPurchaseHistoryResponse(clientImpl.connectionResult(), null)
            }
        }
        // The in-app owned-purchases query follows the same ready, schedule and 30000 ms timeout
        // pattern, with results going to RestorePurchasesListener together with the given context.
        val inAppClient = billingClient
        if (inAppClient != null) {
            val inAppListener = RestorePurchasesListener(this, context)
            val clientImpl = inAppClient as BillingClientImpl
            if (!clientImpl.isReady) {
                inAppListener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, zzp.zzg())
            } else if (TextUtils.isEmpty("inapp")) {
                zza.zzk("BillingClient", "Please provide a valid SKU type.")
                inAppListener.onQueryPurchasesResponse(BillingResults.EMPTY_SKU_TYPE, zzp.zzg())
            } else if (clientImpl.executeAsync(QueryPurchasesRequest(clientImpl, "inapp", inAppListener), 30000L, QueryPurchasesTimeout(inAppListener), clientImpl.handler) == null) {
                inAppListener.onQueryPurchasesResponse(clientImpl.connectionResult(), zzp.zzg())
            }
        }
    }

    /**
     * When ready, queries details for the single subscription SKU and hands them to
     * PurchaseFlowLauncher. When not ready, it only starts connect, whose success path does not
     * relaunch the flow, so the caller must call again.
     */
    fun launchSubscription(activity: Activity, key: String) {
        currentActivity = activity
        if (isReady) {
            val skuList = ArrayList<String>()
            skuList.add(key)
            val skuList1 = ArrayList(skuList)

            val params: SkuDetailsParams = SkuDetailsParams().apply {
                skuType = "subs"
                skusList = skuList1
            }
            // isReady is true only after a successful setup on the created client, which is what
            // this non-null assertion relies on.
            billingClient!!.querySkuDetailsAsync(params, PurchaseFlowLauncher(activity))

        } else {
            activity.connect()
        }
    }

    /**
     * Has no isReady check because connect's success listener calls it. For example,
     * querySkuPrice("remove_ads", 0) asks for "inapp" details, and SkuPriceListener gets the key
     * and this manager. Throws if billingClient is null.
     */
    fun querySkuPrice(key: String, Type: Int) {
        val skuList = ArrayList<String>()
        Log.i("TAG", "getSkuPrice: key called")
        skuList.add(key)
        val skuList1 = ArrayList(skuList)
        val params = SkuDetailsParams()

        if (Type == 0) {
            params.skuType = "inapp"

        } else {
            params.skuType = "subs"
        }
        params.skusList = skuList1
        billingClient!!.querySkuDetailsAsync(params, SkuPriceListener(key,this))
    }

    /**
     * Same flow as launchSubscription but for an "inapp" product, with the details going to
     * SkuPurchaseLauncher.
     */
    fun launchPurchase(activity: Activity, product: String) {
        currentActivity = activity
        val skuList = ArrayList<String>()
        skuList.add(product)
        if (isReady) {
            val skuList1 = ArrayList(skuList)
            val params = SkuDetailsParams().apply {
                skuType = "inapp"
                skusList = skuList1
            }
            billingClient!!.querySkuDetailsAsync(params, SkuPurchaseLauncher(activity))
        } else {
            Log.i("BillingTag", "getOldPurchases: Please try Again Later2")
            activity.connect()
        }
    }

    /**
     * Shared by every instance in the process, so a second BillingManager sees the first one's
     * client, listener and ready flag.
     */
    companion object {
        
        /**
         * Created with the first instance and passed to BillingClientImpl as its purchase-update
         * listener. Later instances do not replace it.
         */
        var updateListener: OldPurchasesHandler? = null

        @JvmField var billingClient: BillingClient? = null

        /**
         * Set to true only by an OK setup result and to false on service disconnect. Gates both
         * launch methods.
         */
        var isReady = false

        @JvmField var purchaseInProgress = false
        @JvmField var lastSku = ""
        @JvmField var lastProduct = ""
        @JvmField var lastSubscription = ""
    }

    /**
     * Only the first construction creates the client and connects. Its OldPurchasesHandler keeps a
     * reference to that first manager.
     */
    init {
        if (billingClient == null) {

            updateListener = OldPurchasesHandler(this)

            billingClient = BillingClientImpl(null, true, context, updateListener!!)
            context.connect()
        }
    }

}
