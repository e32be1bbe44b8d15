/*
 * Shows the user's favourite cameras in a two-column grid and lets them search and remove
 * favourites. onViewCreated registers this fragment as the static favourite callback on
 * CamsViewHolder and observes the view model's allCams through FavouritesObserver. A favourite
 * click from a view holder reaches onFavorite, which toggles it in the view model and refreshes
 * the adapter. setSearchFavData stores the query and, when favouriteCams holds items, either puts
 * the full list back into the adapter or sends the exact-match result of filterCameras through
 * FavouritesSyncTask. onDestroyView clears the callback only when it still points at this
 * instance.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cams.repo.model.FavClickEvent
import app.camera.adapter.CameraListAdapter
import app.ui.cameras.favorite.CamsViewHolder
import app.cams.tasks.FavouritesObserver
import app.cams.tasks.FavouritesSyncTask
import app.cams.viewmodel.CamsViewModel
import app.util.AppUtils
import org.koin.core.parameter.emptyParametersHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.FavCams

class Favourites : Fragment(), CamsViewHolder.FavoriteCallback {

    var extraLabelRes: Int? = null
    /**
     * Holds the last value passed to setSearchFavData, null included. It is stored even when there
     * are no favourites to filter.
     */
    @JvmField var searchQuery: String? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    val viewModel: CamsViewModel by AppUtils.lazyViewModel(
        this,
        CamsViewModel::class,
        null,
        null,
        { activity ?: throw IllegalStateException("Parent activity should not be null") },
        ::emptyParametersHolder
    );
    @JvmField var isPremium: Boolean = false


    companion object {
        const val initialValue = 0
    }

    var adapter: CameraListAdapter = CameraListAdapter();
    var recyclerView: RecyclerView? = null;
    /**
     * The list that searches run against. setSearchFavData does nothing while it is null or empty.
     */
    @JvmField var favouriteCams : ArrayList<CamerasObject>? = ArrayList()
    @JvmField var cameras: ArrayList<CamerasObject> = ArrayList();

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a static field, so the most recently created view replaces any earlier callback;
        // onDestroyView clears it.
        CamsViewHolder.favoriteCallback=this;
        this.extraLabelRes = R.string.native_extra
         this.recyclerView = view!!.findViewById<View>(R.id.rv_fav_list) as RecyclerView;
        // Two columns. Because getSpanSize returns 1 for every position, each row holds two
        // cameras.
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every item takes a single column
                adapter.items[position].viewType()
                return 1
            }
        }
       this.recyclerView!!.layoutManager = layoutManager
       this.recyclerView!!.adapter = adapter
        this.viewModel.allCams.observe(viewLifecycleOwner, FavouritesObserver(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a newer Favourites view's callback from being cleared by an
        // older one being destroyed.
        if (CamsViewHolder.favoriteCallback === this) CamsViewHolder.favoriteCallback = null
        viewCache.clear();
    }


    override fun onFavorite(event: FavClickEvent) {
        // The !! throws NullPointerException if the event carries no camera id.
        // notifyDataSetChanged then rebinds every visible item.
        viewModel.toggleFavorite(FavCams(0,event.camId!!, 1),0)
        Toast.makeText(this.requireContext(), "Removed from favourite", Toast.LENGTH_SHORT).show();
        this.adapter.notifyDataSetChanged();
    }


    /**
     * A camera matches only when the whole field equals the query, ignoring case, so "par" does
     * not match "Paris". A null field matches nothing.
     */
    fun filterCameras(allCams: ArrayList<CamerasObject>, searchStr: String): ArrayList<CamerasObject> {
        // An empty query returns the input list itself, not a copy.
        if (!TextUtils.isEmpty(searchStr)) {
            val tempFilteredList = ArrayList<CamerasObject>()
            for (cam in allCams) {
                // The OR stops at the first matching field, so each camera is added at most once.
                if (cam.city?.equals(searchStr, ignoreCase = true) == true || cam.country?.equals(searchStr, ignoreCase = true) == true
                        || cam.state?.equals(searchStr, ignoreCase = true) == true
                        || cam.title?.equals(searchStr, ignoreCase = true) == true
                        || cam.category?.equals(searchStr, ignoreCase = true) == true) {
                    tempFilteredList.add(cam)
                }
            }
            return tempFilteredList
        }
        return allCams
    }


    // An empty query shows every favourite; any other query shows the filtered list
    fun setSearchFavData(searchStr: String?) {
        this.searchQuery = searchStr
        try {
            // With no favourites loaded, a search leaves the adapter untouched.
            if (favouriteCams != null && favouriteCams!!.isNotEmpty()) {
                // A null query gives a null list, which is passed to FavouritesSyncTask as it is.
                // Only the empty string takes the full-list branch.
                var searchedList: ArrayList<CamerasObject>? = if (searchStr == null) null else filterCameras(favouriteCams!!, searchStr)
                if (searchStr == "") {
                    // The empty-query branch posts the unfiltered favourites to the adapter on the
                    // main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        this@Favourites.adapter.setCameras(favouriteCams!!, extraLabelRes!!, false, this@Favourites.isPremium, false)
                    }
                } else {
                    // The task is posted to the UI thread. requireActivity throws
                    // IllegalStateException when the fragment is detached, and the empty catch
                    // below swallows it.
                    requireActivity().runOnUiThread(FavouritesSyncTask(searchedList, this@Favourites))
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Looks a view up in the current view hierarchy once and memoizes it by id. A miss is not
     * cached, so a later call looks again.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view == null) {
                return null
            }
            // The cache is cleared in onDestroyView, so a recreated view never gets a view from
            // the old hierarchy.
            viewCache[id] = view
        }
        return view
    }

}
