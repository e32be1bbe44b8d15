/*
 * Builds the camera category screen: a vertical list of nine fixed categories, each showing a
 * background, an icon, a title, a "(N Videos)" subtitle and a key string. The count fields start
 * at zero and are read by setCats, which clears and refills the shared categories list in a fixed
 * order and hands it to CategoryListAdapter on the main thread. onViewCreated has to run before
 * setCats, because it creates the list and sets the label resource that setCats dereferences. It
 * also registers CategoriesObserver on the view model's otherCams and attaches
 * CategoriesRefreshListener to the swipe-to-refresh layout.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.adapter.CategoryListAdapter
import app.cams.tasks.CategoriesObserver
import app.cams.tasks.CategoriesRefreshListener
import app.cams.viewmodel.CamsViewModel
import app.util.AppUtils
import org.koin.core.parameter.emptyParametersHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CategoryModel

class Categories : Fragment() {
    @JvmField var beachCount = initialValue
    @JvmField var cityCount = initialValue
    @JvmField var wildlifeCount = initialValue
    @JvmField var spaceCount = initialValue
    @JvmField var townCount = initialValue
    @JvmField var natureCount = initialValue
    @JvmField var gamesCount = initialValue
    @JvmField var transportCount = initialValue
    @JvmField var hotelCount = initialValue

    /**
     * Stays null until onViewCreated. setCats passes it with !! inside its main-thread coroutine.
     */
    var extraLabelRes: Int? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The supplied lambda throws IllegalStateException when the fragment has no activity, so the
     * view model must only be touched while attached.
     */
    val viewModel: CamsViewModel by AppUtils.lazyViewModel(
        this,
        CamsViewModel::class,
        null,
        null,
        { activity ?: throw IllegalStateException("Parent activity should not be null") },
        ::emptyParametersHolder
    );

    @JvmField var isPremium: Boolean = false


    var adapter: CategoryListAdapter = CategoryListAdapter();
    var recyclerView: RecyclerView? = null;
    @JvmField var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null;
    /**
     * Null until onViewCreated creates it. setCats reuses this same instance on every call instead
     * of allocating a new list.
     */
    var categories: ArrayList<CategoryModel>? = null;


    companion object {
        const val initialValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("hello", "onViewCreated")

        // The !! throws NullPointerException if isFlagSet returns null, which aborts view setup.
        this.isPremium = this.viewModel.isFlagSet("isPremium")!!
        // The list and the label resource are assigned before the observer is registered, since
        // setCats reads both with !!.
        categories = arrayListOf();
        this.extraLabelRes = R.string.native_extra
        // Bound to viewLifecycleOwner, so LiveData drops this observer when the view is destroyed
        // and a recreated view registers a fresh one.
        this.viewModel.otherCams.observe(viewLifecycleOwner, CategoriesObserver(this))
        this.recyclerView = view!!.findViewById<View>(R.id.rv_categoryList) as RecyclerView;
        this.swipeRefreshLayout =
            view!!.findViewById<View>(R.id.sl_category) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
        swipeRefreshLayout!!.setColorSchemeResources(R.color.colorPrimary);

        val layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        val positionList = SparseIntArray()
        val tempList = SparseIntArray()

        // The listener gets a reference to this fragment, so it can reach the fragment's fields
        // and methods.
        swipeRefreshLayout!!.setOnRefreshListener(CategoriesRefreshListener(this@Categories))
        recyclerView!!.layoutManager = layoutManager
        // The adapter is created with the fragment, not here, so setCats can update it even before
        // it is attached to the RecyclerView.
        recyclerView!!.adapter = adapter
        // This changes the activity's window, not just this fragment, so the setting stays in
        // effect after the fragment leaves.
        this.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are dropped rather than
        // reused by a later view.
        viewCache.clear();
    }



    // Rebuilds the category list with the current counts and hands it to the adapter on the main thread
    fun setCats() {
        // An exception anywhere in building the list, such as categories still being null before
        // onViewCreated, is logged by the catch below, and the adapter is left unchanged.
        try {
            // Clearing first keeps the list at exactly nine entries, however many times this runs.
            categories!!.clear()
            // Entries are added in a fixed order: wildlife, beach, city, hotel, nature, space,
            // town, transport, games. For example, wildlifeCount = 12 gives the subtitle "(12
            // Videos)".
            categories!!.add(
                CategoryModel(
                    R.drawable.bg_animal,
                    R.drawable.iv_animal_icon,
                    "Live Wildlife Cam",
                    "($wildlifeCount Videos)",
                    "Zoo"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.bg_beach,
                    R.drawable.ic_beach_icon,
                    "Live Beach Cam",
                    "($beachCount Videos)",
                    "Beach"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.bg_cities,
                    R.drawable.ic_city_icon,
                    "Live City Stream",
                    "($cityCount Videos)",
                    "Cities"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.hotels_bg,
                    R.drawable.ic_hotel_icon,
                    "Famous Hotel Cams",
                    "($hotelCount Videos)",
                    "Hotel"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.nature_bg,
                    R.drawable.ic_nature_icon,
                    "Live Natural Places",
                    "($natureCount Videos)",
                    "Nature"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.space_bg,
                    R.drawable.ic_space_icon,
                    "Live Earth Cam",
                    "($spaceCount Videos)",
                    "Space"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.towns_bg,
                    R.drawable.ic_town_icon,
                    "Live Urban Cams",
                    "($townCount Videos)",
                    "Towns"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.transport_bg,
                    R.drawable.ic_transport_icon,
                    "Live Traffic Cams",
                    "($transportCount Videos)",
                    "Transport"
                )
            )
            categories!!.add(
                CategoryModel(
                    R.drawable.games_bg,
                    R.drawable.ic_gaming_icon,
                    "Live Entertainment Cams",
                    "($gamesCount Videos)",
                    "Games"
                )
            )
            Log.e("hello", "loadCat")
            // The coroutine body runs after this method returns. This try/catch does not cover it,
            // so a null extraLabelRes or categories at that point fails inside the coroutine.
            GlobalScope.launch(Dispatchers.Main) {
            adapter.setCategories(categories!!, extraLabelRes!!, isPremium)
        }
    } catch(e : java.lang.Exception)
    {
        Log.e("hello", "exLoadCat "+e);
    }

    }

}
