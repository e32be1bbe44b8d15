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
import g.a.a.a.a0
import g.a.a.a.b0
import g.a.a.a.c
import g.a.a.a.d_2
import g.a.a.a.e_2
import g.a.a.a.g_2
import g.a.a.a.i_2
import g.a.a.a.k_2
import g.a.a.a.l_2
import g.a.a.a.p
import g.a.a.a.r
import g.a.a.a.t
import g.a.a.a.u
import java.util.ArrayList

class BillingManager(@JvmField val context: Context) {

    @JvmField var currentActivity: Activity?=null
    @JvmField var connectedState = MutableLiveData<Boolean>(false)
    @JvmField val statusMessage = MutableLiveData<String>("")

    /**
     * Starts the billing connection, unless it is already connected, connecting or closed.
     */
    fun Context.connect() {
        val client = billingClient
        if (client != null) {
            val stateListener = object : e_2() {
                override fun b() {
                    Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection Failed")
                    // Purchases and price queries wait on this flag; a lost connection makes the
                    // next launch call reconnect.
                    isReady = false
                }

                override fun a(billingResult: g_2) {
                    // Response code 0 means success; other codes leave the client marked not
                    // ready.
                    if (billingResult.a == 0) {
                        isReady = true
                        Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection")

                        // Owned purchases are restored before prices are fetched, once per
                        // successful setup.
                        getOldPurchases(this@connect)

                        // Type 0 queries an in-app product; 1 queries a subscription.
                        querySkuPrice("remove_ads", 0)
                        querySkuPrice("remove_ads_monthly", 1)
                        querySkuPrice("sub_quarterly", 1)
                        querySkuPrice("remove_ads_yearly", 1)
                    }
                }
            }
            val clientImpl = client as d_2
            // Each of these branches reports its state to the listener at once instead of binding
            // again.
            if (clientImpl.c()) {
                zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                stateListener.a(r.l)
            } else if (clientImpl.a_4 == 1) {
                zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                stateListener.a(r.d)
            } else if (clientImpl.a_4 == 3) {
                zza.zzk(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                stateListener.a(r.m)
            } else {
                // Marked as connecting before binding so a second call in the meantime takes the
                // branch above.
                clientImpl.a_4 = 1
                val broadcastManager: u = clientImpl.d
                val receiver: t = broadcastManager.b
                val receiverContext: Context = broadcastManager.a
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The purchases-updated receiver is registered only once per client.
                if (!receiver.b) {
                    receiverContext.registerReceiver(receiver.c.b, filter)
                    receiver.b = true
                }
                zza.zzj("BillingClient", "Starting in-app billing setup.")
                clientImpl.g_3 = p(clientImpl, stateListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = clientImpl.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // Binds only to a service that belongs to the Play Store package.
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b)
                            // On success the result comes later through the service connection, so
                            // the method returns without calling the listener.
                            if (clientImpl.e.bindService(bindIntent, clientImpl.g_3, 1)) {
                                zza.zzj("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            zza.zzk("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            zza.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failed binding path falls through here, resetting the state so a later
                // call can retry.
                clientImpl.a_4 = 0
                zza.zzj("BillingClient", "Billing service unavailable on device.")
                stateListener.a(r.c)
            }
        }
    }

    // Queries the owned subscriptions and in-app purchases
    private fun getOldPurchases(context: Context) {
        val subsClient = billingClient
        if (subsClient != null) {
            val subsListener = PurchaseHistoryHandler(this)
            val clientImpl = subsClient as d_2
            if (!clientImpl.c()) {
                subsListener.a(r.m, null)
            } else if (clientImpl.g(l_2(clientImpl, "subs", subsListener), 30000L, a0(subsListener), clientImpl.d()) == null) {
                subsListener.a(clientImpl.f(), null)
            }
        }
        val inAppClient = billingClient
        if (inAppClient != null) {
            val inAppListener = RestorePurchasesListener(this, context)
            val clientImpl = inAppClient as d_2
            if (!clientImpl.c()) {
                inAppListener.a(r.m, zzp.zzg())
            } else if (TextUtils.isEmpty("inapp")) {
                zza.zzk("BillingClient", "Please provide a valid SKU type.")
                inAppListener.a(r.f, zzp.zzg())
            } else if (clientImpl.g(k_2(clientImpl, "inapp", inAppListener), 30000L, b0(inAppListener), clientImpl.d()) == null) {
                inAppListener.a(clientImpl.f(), zzp.zzg())
            }
        }
    }

    fun launchSubscription(activity: Activity, key: String) {
        currentActivity = activity
        // When not ready this only reconnects; the caller must start the purchase again
        // afterwards.
        if (isReady) {
            val skuList = ArrayList<String>()
            skuList.add(key)
            val skuList1 = ArrayList(skuList)

            val params: i_2 = i_2().apply {
                a = "subs"
                b = skuList1
            }
            // Price details arrive asynchronously; the flow is launched from their listener on the
            // given activity.
            billingClient!!.b(params, PurchaseFlowLauncher(activity))

        } else {
            activity.connect()
        }
    }

    /**
     * Throws if called before any BillingManager has created the client.
     */
    fun querySkuPrice(key: String, Type: Int) {
        val skuList = ArrayList<String>()
        Log.i("TAG", "getSkuPrice: key called")
        skuList.add(key)
        val skuList1 = ArrayList(skuList)
        val params = i_2()

        if (Type == 0) {
            params.a = "inapp"

        } else {
            params.a = "subs"
        }
        params.b = skuList1
        // The key goes with the listener so the reply can be matched to its product.
        billingClient!!.b(params, SkuPriceListener(key,this))
    }

    fun launchPurchase(activity: Activity, product: String) {
        currentActivity = activity
        val skuList = ArrayList<String>()
        skuList.add(product)
        // When not ready this only reconnects, as with subscriptions.
        if (isReady) {
            val skuList1 = ArrayList(skuList)
            val params = i_2().apply {
                a = "inapp"
                b = skuList1
            }
            billingClient!!.b(params, SkuPurchaseLauncher(activity))
        } else {
            Log.i("BillingTag", "getOldPurchases: Please try Again Later2")
            activity.connect()
        }
    }

    /**
     * Client and state are shared by every BillingManager in the process.
     */
    companion object {
        
        var updateListener: OldPurchasesHandler? = null

        @JvmField var billingClient: c? = null

        var isReady = false

        @JvmField var purchaseInProgress = false
        @JvmField var lastSku = ""
        @JvmField var lastProduct = ""
        @JvmField var lastSubscription = ""
    }

    init {
        // Only the first instance creates the client and connects; later instances reuse it.
        if (billingClient == null) {

            updateListener = OldPurchasesHandler(this)

            billingClient = d_2(null, true, context, updateListener!!)
            context.connect()
        }
    }

}
