/*
 * Hosts the main screen, made of a SmartViewPager of four pages, tab views with click listeners
 * and a search box whose text goes to the All cams or Favourites fragment depending on the current
 * page. onCreate starts the cams load and the banner remote config and wires the tabs and the
 * search box. For non-premium users it then shows a held splash interstitial and posts
 * RemoveAdsRunnable, and it may also open the no-internet dialog, the first-run tour, the
 * notification prompt and an app-update check. Views are looked up through a cache map. Many
 * listeners are given this activity so they can reach its public methods.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.mainView

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialHelper
import app.ads.showSplashInterstitialAfterDelay
import app.billing.BillingManager
import app.cams.viewmodel.*
import app.util.AppUtils.createCustomTarget
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.ui.smartViewPager.SmartViewPager
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites
import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.app.cams.core.data.model.events.ExoCamEvent
import player.app.cams.core.data.model.events.YoutubeCamEvent
import ui.viewmodel.FavouritesViewModel

/**
 * The main window: the pager with the All cams, Map, Categories and Favourites pages, the tab
 * buttons and the search box, and the dialogs of the main screen.
 */
class MainActivity : AppCompatActivity() {
    @JvmField
    val TAG = "MainActivity"

    /** Shared with the pages (they take it with sharedViewModel). */
    val viewModel: CamsViewModel by viewModel()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    private lateinit var billingManager: BillingManager
    /**
     * This main-looper handler runs the tour start, RemoveAdsRunnable, and the premium dialog's
     * price and ads-option runnables.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cache for findCachedViewById. getOrPut treats a stored null as absent, so an id that was not
     * found is looked up again on the next call.
     */
    private val views = HashMap<Int, View?>()
    /**
     * The running tour. It stays null until startTour runs, so dismissTourStep does nothing before
     * then.
     */
    private var tour: g.i.a.Spotlight? = null

    /** The PriceUpdateRunnable of the premium dialog that is showing. */
    var retryRunnable: Runnable? = null
        /**
         * Set only by showPremiumDialog, and replaced each time that dialog opens.
         */
        private set

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Results go to PermissionResultCallback, and the unchecked cast
     * is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        billingManager = BillingManager(this)
        viewModel.loadCams(this)
        // the remote banner config the map reads
        favouritesViewModel.bannerLiveData.observe(this) { if (it != null) viewModel.bannerConfig.value = it }
        // The observer is added before initBannerRemoteConfig runs. Null values are ignored, which
        // leaves any earlier bannerConfig in place.
        favouritesViewModel.initBannerRemoteConfig(this)

        // The !! throws a NullPointerException if the layout has no view with a tab id.
        findCachedViewById(R.id.tab_allCams)!!.setOnClickListener(AllCamsTabClickListener(this))
        findCachedViewById(R.id.tab_map)!!.setOnClickListener(MapTabClickListener(this))
        findCachedViewById(R.id.tab_categories)!!.setOnClickListener(OpenCategoriesClickListener(this))
        findCachedViewById(R.id.tab_favourites)!!.setOnClickListener(FavouritesTabClickListener(this))
        val search = findCachedViewById(R.id.et_search) as EditText
        search.onFocusChangeListener = EmptyFocusChangeListener.INSTANCE
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Search text goes only to page 0 (All cams) or page 3 (Favourites), and typing on
                // pages 1 and 2 changes nothing. For example, typing "rio" on page 3 calls
                // setSearchFavData("rio").
                when ((findCachedViewById(R.id.viewPager) as SmartViewPager).currentItem) {
                    0 -> (supportFragmentManager.findFragmentById(R.id.fg_allCams) as AllCams).setSearchData(text.toString())
                    3 -> (supportFragmentManager.findFragmentById(R.id.fg_favourites) as Favourites).setSearchFavData(text.toString())
                }
            }
        })

        // != true counts a missing flag as not premium, so the ad steps run unless the flag reads
        // true.
        if (viewModel.isFlagSet("isPremium") != true) {
            // Shown only when a splash ad is already held. Because it is launched in
            // lifecycleScope, it is cancelled when the activity is destroyed.
            if (InterstitialHelper.splashAd != null) {
                lifecycleScope.launch { showSplashInterstitialAfterDelay(this@MainActivity, EmptyCallback) }
            }
            // Posted rather than run directly, so it runs after onCreate has finished.
            handler.post(RemoveAdsRunnable(this))
        }
        if (!isNetworkAvailable()) showNoInternetDialog()
        // The tour starts only while "tourGuideinApp" is not true, and it is posted so it begins
        // after onCreate returns.
        if (viewModel.isFlagSet("tourGuideinApp") != true) handler.post { startTour() }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions, or
        // when it is already granted, no prompt is shown. The request itself is launched by
        // onDialogPositiveClick.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(this).setMessage("Allow notifications?")
                .setPositiveButton("Allow", MainActivityDialogClickListener(this))
                .setNegativeButton("Not now", null).show()
        }
        // Update info is fetched asynchronously, and only the success case is handled, by
        // AppUpdateSuccessListener.
        val appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(AppUpdateSuccessListener(appUpdateManager, this))
    }

    fun findCachedViewById(id: Int): View? = views.getOrPut(id) { findViewById(id) }

    /**
     * Uses the same network check as the ad code.
     */
    fun isNetworkAvailable(): Boolean = InterstitialHelper.isNetworkAvailable(this)

    /**
     * Copies the event's streamUrl, favCam, title and cam_id into the extras url, favCam, title
     * and camId, which the stream player reads.
     */
    fun openExoPlayer(event: ExoCamEvent) {
        val intent = Intent(this, ActivityExoplayer::class.java)
        intent.putExtra("url", event.streamUrl)
        intent.putExtra("favCam", event.favCam)
        intent.putExtra("title", event.title)
        intent.putExtra("camId", event.cam_id)
        startActivity(intent)
    }

    /**
     * Only cam_id comes from the event. loadInt false and loadAdPriority 0 are fixed for launches
     * from this screen.
     */
    fun openYoutubePlayer(event: YoutubeCamEvent) {
        val intent = Intent(this, ActivityYTPlayer::class.java)
        intent.putExtra("cam_id", event.cam_id)
        intent.putExtra("loadInt", false)
        intent.putExtra("loadAdPriority", 0)
        startActivity(intent)
    }

    /**
     * Follows the same rule as the category screen: "inapp" is a one-time purchase and anything
     * else is a subscription.
     */
    fun launchPurchase(sku: String, type: String) {
        if (type == "inapp") billingManager.launchPurchase(this, sku) else billingManager.launchSubscription(this, sku)
    }

    /**
     * Unlike ActivityCategoryList.showPlanDialog, this shows the dialog before its listeners are
     * set. Its prices are handled afterwards by PriceUpdateRunnable, which receives three string
     * holders that each start empty.
     */
    fun showPremiumDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_premium, null)
        val dialog = android.app.AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        dialog.setOnKeyListener(BackKeyListener.INSTANCE)
        dialog.show()
        // Shared by the three plan listeners and PlanPurchaseClickListener, so the purchase
        // listener can read the plan picked last.
        val plan = Ref.IntRef()
        view.findViewById<View>(R.id.premium_plan_1).setOnClickListener(FreePlanSelectListener(plan, dialog, this))
        view.findViewById<View>(R.id.premium_plan_2).setOnClickListener(PremiumPlanClickListener(plan, dialog, this))
        view.findViewById<View>(R.id.premium_plan_3).setOnClickListener(PremiumPlanSelectListener(plan, dialog, this))
        view.findViewById<View>(R.id.btn_subscribe).setOnClickListener(PlanPurchaseClickListener(plan, this))
        view.findViewById<View>(R.id.btn_close).setOnClickListener(DismissAlertClickListener(dialog))
        view.findViewById<View>(R.id.continue_with_ads_tv).setOnClickListener(NetworkCheckClickListener(this, dialog))
        val lifetime = Ref.ObjectRef<String>().apply { element = "" }
        val monthly = Ref.ObjectRef<String>().apply { element = "" }
        val yearly = Ref.ObjectRef<String>().apply { element = "" }
        // Kept in retryRunnable before it is posted, so other code can reach the runnable of the
        // showing dialog; each new dialog replaces it.
        retryRunnable = PriceUpdateRunnable(lifetime, monthly, yearly, this, handler, dialog)
        handler.post(retryRunnable!!)
        // AdsOptionsRunnable runs 3000 ms after the dialog opens.
        handler.postDelayed(AdsOptionsRunnable(dialog), 3000)
    }

    private fun showNoInternetDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_no_internet, null)
        // setCancelable(false) keeps back and outside taps from dismissing the dialog, leaving the
        // retry and exit buttons.
        val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        view.findViewById<View>(R.id.btn_retry).setOnClickListener(InternetCheckClickListener(dialog, this))
        view.findViewById<View>(R.id.btn_exit).setOnClickListener(CloseAndFinishClickListener(dialog, this))
        dialog.show()
    }

    private fun startTour() {
        val tabs = listOf(
            R.id.tab_allCams to "All cams", R.id.tab_map to "Map",
            R.id.tab_categories to "Categories", R.id.tab_favourites to "Favourites"
        )
        // mapNotNull drops any tab for which createCustomTarget returns null, so the tour can have
        // fewer than four steps. The cast throws if a tab view is not an ImageView.
        val targets = tabs.mapNotNull { (id, title) ->
            createCustomTarget(findCachedViewById(id) as ImageView, title, "Tap here to open $title", this, MainActivityAction(this))
        }
        // Started at once and kept in tour, so dismissTourStep can advance it.
        tour = g.i.a.Spotlight(this, targets, TourGuideListener(this)).also { it.start() }
    }

    fun dismissTourStep() {
        tour?.next()
    }

    fun onDialogPositiveClick() {
        // The request names one permission, and the answer arrives in PermissionResultCallback.
        notificationPermission.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once "ratingDone" reads true, back shows a plain exit confirmation. Otherwise it opens
        // the rating dialog, whose rating bar, cancel view and exit view each get a listener that
        // holds the dialog.
        if (viewModel.isFlagSet("ratingDone") == true) {
            AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("Exit", ExitAppClickListener(this))
                .setNegativeButton("Cancel", null).show()
            return
        }
        val view = layoutInflater.inflate(R.layout.dialog_exit, null)
        val dialog = android.app.AlertDialog.Builder(this).setView(view).create()
        view.findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener = RatingChangeListener(this, dialog)
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(ExitDialogClickListener(this, dialog))
        view.findViewById<View>(R.id.btn_exit).setOnClickListener(ExitAppDialogClickListener(dialog, this))
        dialog.show()
    }
}
