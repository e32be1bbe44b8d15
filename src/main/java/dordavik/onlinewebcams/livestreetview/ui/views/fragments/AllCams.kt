/*
 * Shows all cameras in a two-column grid, filters them by a search string and toggles favourites.
 * onViewCreated registers the fragment as CamsViewHolder's shared play callback and subscribes to
 * FavClickEvent through ObjectCache, and both paths lead to handleFavAction and the
 * activity-shared CamsViewModel. It also makes the status bar transparent, builds the grid and
 * shows the refresh spinner. It hands otherCams updates to PremiumObserver and pull-to-refresh to
 * CamsRefreshListener. setSearchData filters camerasList, then either reloads the adapter or posts
 * a CamsLoadRunnable.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import dordavik.onlinewebcams.livestreetview.R
import app.cams.repo.model.FavClickEvent
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import app.camera.adapter.CameraListAdapter
import app.ui.cameras.favorite.CamsViewHolder
import app.cams.viewmodel.CamsViewModel
import app.cams.tasks.CamsLoadRunnable
import app.cams.tasks.CamsRefreshListener
import app.cams.tasks.PremiumObserver
import app.util.ObjectCache

class AllCams : Fragment(), CamsViewHolder.PlayCallback {

    /**
     * Unfiltered source for searching; setSearchData does nothing while this is null or empty.
     */
    @JvmField var camerasList:ArrayList<CamerasObject>?=null
    private lateinit var recyclerView: RecyclerView

    @JvmField var searchString:String?=null
    /**
     * Holds the resource id set in onViewCreated. Before that, the empty-search branch throws on
     * categoryId!!, and the catch in setSearchData swallows it.
     */
    var categoryId :Int?=null
    @JvmField var swipeRefreshLayout : SwipeRefreshLayout? = null

    @JvmField var filterFlag=false

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so sibling fragments share
     * this CamsViewModel.
     */
    val viewModel by sharedViewModel<CamsViewModel>()

    val adapter= CameraListAdapter()

    init {
        Handler()
    }

    companion object {
        const val DEFAULT_INDEX :Int= 0
    }

    override fun onPlay(event: FavClickEvent) {
        handleFavAction(event)
    }

    /**
     * holder true adds and false removes; both send FavCams(0, camId, 1) and differ only in the
     * second argument. For example, holder true with camId "a1" gives
     * toggleFavorite(FavCams(0,"a1",1),1) and the "Added" toast. A null camId throws, and the
     * toast is skipped when there is no context.
     */
    private fun handleFavAction(event: FavClickEvent){
        Log.i("TLogs", "doAction: ${event.holder}")

        if (event.holder){
            Log.i("TLogs", "doAction:add ")
            viewModel.toggleFavorite(FavCams(0,event.camId!!,1),1)
            context?.let { Toast.makeText(it,"Added to favourite", Toast.LENGTH_SHORT).show() }
        }else{
            Log.i("TLogs", "doAction:remove ")
            viewModel.toggleFavorite(FavCams(0,event.camId!!,1),0)
            context?.let { Toast.makeText(it,"Removed from favourite", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Matches only whole values, ignoring case: "paris" keeps a camera whose city is "Paris" but
     * not one titled "Paris Tower". Null fields never match, and a null or empty search returns
     * the same list instance.
     */
    private fun filterCams(list:ArrayList<CamerasObject>,searchString:String?):ArrayList<CamerasObject>
    {
        return if(!TextUtils.isEmpty(searchString)){
            val filteredList = ArrayList<CamerasObject>()
            for (cams in list)
            {
                if(cams.city?.equals(searchString, ignoreCase = true)==true || cams.country?.equals(searchString, ignoreCase = true)==true || cams.state?.equals(searchString, ignoreCase = true)==true || cams.title?.equals(searchString, ignoreCase = true)==true || cams.category?.equals(searchString, ignoreCase = true)==true){
                    filteredList.add(cams)
                }
            }
            filteredList
        }else list
    }

    fun setSearchData(searchString: String?){
        this.searchString=searchString
        try {
            if (!camerasList.isNullOrEmpty()) {
                var filteredCams:ArrayList<CamerasObject>?=null
                // A null search skips filtering and leaves filteredCams null. Since null is not
                // "", that null is what CamsLoadRunnable receives.
                searchString?.let {
                    filteredCams=filterCams(camerasList!!,searchString)
                }
                // An empty search restores the full list on the main thread instead of using a
                // filtered copy.
                if (searchString==""){
                    GlobalScope.launch(Dispatchers.Main) {
                        adapter.setCameras(camerasList!!, categoryId!!, false, filterFlag, false)
                    }
                }else{
                    requireActivity().runOnUiThread(CamsLoadRunnable(filteredCams,this))
                }
            }
        }catch (e:Exception){
            // search errors are ignored
        }
    }

    /**
     * For example, flags 0x0C00 with bits 0x0400 and on false gives 0x0800. Assigning the
     * attributes back makes the window apply the change.
     */
    private fun setWindowFlag(activity: AppCompatActivity,bits:Int, on:Boolean){
        val win = activity.window
        val winParams = win.attributes

        if (on){
            winParams.flags=winParams.flags or bits
        }else{
            winParams.flags=winParams.flags and bits.inv()
        }
        win.attributes=winParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_cams, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check leaves the callback alone if another fragment registered after this
        // one.
        if (CamsViewHolder.playCallback === this) CamsViewHolder.playCallback = null
    }

    override fun onLowMemory() {
        try {
            // Deletes the whole app cache directory. requireActivity throws when the fragment is
            // detached, and the catch logs that.
            requireActivity().cacheDir.deleteRecursively()
        }catch (e : Exception){
            Log.i("TAG", "onLowMemory: ")
        }
        super.onLowMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is held on CamsViewHolder, not per adapter, so the fragment that ran
        // onViewCreated most recently receives all play events, until its view is destroyed.
        CamsViewHolder.playCallback = this

        recyclerView = view.findViewById(R.id.rv_Allcams)!!
        categoryId = R.string.native_all_cams_ad_unit_id
        swipeRefreshLayout = view.findViewById(R.id.sl_allCams)

        ObjectCache.subscribe<FavClickEvent> {
            handleFavAction(it)
        }

        // These flags let content draw behind the status bar, which is then made transparent after
        // the translucent flag is cleared.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(activity as AppCompatActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        requireActivity().window.statusBarColor = Color.TRANSPARENT

        val layoutManager =GridLayoutManager(
            context,
            2,
            GridLayoutManager.VERTICAL,
            false
        )
        // Every view type maps to span 1, so each item takes one of the two columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.items[position].viewType()) {
                    else -> 1
                }

            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        swipeRefreshLayout?.setColorSchemeResources(R.color.colorPrimary)

        swipeRefreshLayout?.isRefreshing = true

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        viewModel.otherCams.observe(viewLifecycleOwner,PremiumObserver(this))

        swipeRefreshLayout?.setOnRefreshListener(CamsRefreshListener(this))
    }
}
