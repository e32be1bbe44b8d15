/*
 * Shows the cams of one category in a two-column grid, taking the category key and the title text
 * from the starting intent. onCreate gets the repository from the Koin-provided CameraViewModel
 * and registers CategoryFilterObserver on the view model's cameras before it asks for the load.
 * Non-premium users get a premium button that opens the plan dialog, and a RemoveAdsDialogTask is
 * posted to the decor view. The plan dialog's listeners all receive the same plan holder and this
 * activity.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.categoryList

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.camera.adapter.CamerasListAdapter
import app.cameras.viewmodel.*
import app.cams.repo.CamsRepository
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cams of one category (extra "categoryName"), under its title (extra "categoryTitle"), with the
 * favourites marked and sorted by title.
 */
class ActivityCategoryList : AppCompatActivity() {
    val viewModel: CameraViewModel by viewModel()

    /**
     * Holds the category key from the "categoryName" extra, or an empty string when the extra is
     * missing; onCreate sets it before the observer is registered.
     */
    @JvmField
    var category: String = ""

    /** The cams of the category: CategoryFilterObserver fills it, FavCamsCoroutine marks and sorts it. */
    @JvmField
    val categoryCameras = ArrayList<CamerasObject>()
    /**
     * Gives categoryCameras under a nullable type; the getter returns that same list, not a copy.
     */
    val camsList: ArrayList<CamerasObject>? get() = categoryCameras

    lateinit var adapter: CamerasListAdapter
    lateinit var appPreferences: CamsRepository
    private lateinit var billingManager: BillingManager

    /**
     * Read once in onCreate from the stored "isPremium" flag; a null reading counts as not
     * premium, the same as false.
     */
    @JvmField
    var isPremium = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        category = intent.getStringExtra("categoryName") ?: ""
        findViewById<TextView>(R.id.tv_category_title).text = intent.getStringExtra("categoryTitle")
        appPreferences = viewModel.repository
        isPremium = appPreferences.readBoolean("isPremium") == true
        billingManager = BillingManager(this)

        adapter = CamerasListAdapter()
        findViewById<RecyclerView>(R.id.rv_categoryCams).apply {
            // Two columns per row.
            layoutManager = GridLayoutManager(this@ActivityCategoryList, 2)
            adapter = this@ActivityCategoryList.adapter
        }
        // The observer is registered before the load is started. The cast to Observer of ArrayList
        // is unchecked, which is why onCreate suppresses that warning.
        viewModel.cameras.observe(this, CategoryFilterObserver(this) as Observer<ArrayList<CamerasObject>>)
        viewModel.loadCameras(this)

        val premiumButton = findViewById<View>(R.id.btn_premium)
        // Premium users only lose the button. Other users get the plan dialog on tap, and a
        // RemoveAdsDialogTask posted to the decor view, so it runs after onCreate returns rather
        // than inside it.
        if (isPremium) {
            premiumButton.visibility = View.GONE
        } else {
            premiumButton.setOnClickListener { showPlanDialog() }
            window.decorView.post(RemoveAdsDialogTask(this))
        }
    }

    /**
     * Starts the same load again and adds no second observer; the one registered in onCreate stays
     * in place.
     */
    fun refreshCameras() {
        viewModel.loadCameras(this)
    }

    /**
     * Only the type "inapp" launches a one-time purchase; any other type, including an empty
     * string, goes to the subscription flow.
     */
    fun startPurchase(sku: String, type: String) {
        if (type == "inapp") billingManager.launchPurchase(this, sku) else billingManager.launchSubscription(this, sku)
    }

    private fun showPlanDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_premium, null)
        // setCancelable(false) stops back and outside taps from dismissing the dialog by default,
        // and key events also pass to BackKeyListener.
        val dialog = android.app.AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        dialog.setOnKeyListener(BackKeyListener.INSTANCE)
        // One mutable int holder is shared by the three plan listeners and the subscribe listener,
        // so the plan picked last is the value SubscribeClickListener can read.
        val plan = Ref.IntRef()
        view.findViewById<View>(R.id.premium_plan_1).setOnClickListener(MonthlyPlanClickListener(plan, dialog, this))
        view.findViewById<View>(R.id.premium_plan_2).setOnClickListener(YearlyPlanClickListener(plan, dialog, this))
        view.findViewById<View>(R.id.premium_plan_3).setOnClickListener(LifetimePlanClickListener(plan, dialog, this))
        view.findViewById<View>(R.id.btn_subscribe).setOnClickListener(SubscribeClickListener(plan, this))
        // Both exit views are made visible here; MainActivity.showPremiumDialog only sets their
        // click listeners.
        view.findViewById<View>(R.id.btn_close).apply { visibility = View.VISIBLE; setOnClickListener(CloseDialogListener(dialog)) }
        view.findViewById<View>(R.id.continue_with_ads_tv).apply { visibility = View.VISIBLE; setOnClickListener(DismissDialogListener(dialog)) }
        dialog.show()
    }
}
