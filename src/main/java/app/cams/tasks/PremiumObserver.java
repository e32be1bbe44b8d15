/*
 * On each camera-list emission, records whether the user is premium and stores the list on
 * AllCams. It then re-subscribes to the favourites LiveData with a new FavoritesObserver.
 */
package app.cams.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.data.model.FavCams;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

public final class PremiumObserver implements Observer {
    public final AllCams fragment;
    /**
     * The favourites source observed last, or null before the first emission.
     */
    private LiveData<List<FavCams>> favorites;

    @Override
    public final void onChanged(Object obj) {
        AllCams allCams = this.fragment;
        ArrayList list = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // A null stored flag makes checkNotNull throw before any field changes.
        Boolean isPremium = allCams.getViewModel().isFlagSet("isPremium");
        Intrinsics.checkNotNull(isPremium);
        allCams.filterFlag = isPremium;
        // camerasList is set before observing because FavoritesObserver reads it, and LiveData
        // delivers its current value as soon as an active owner starts observing.
        allCams.camerasList = list;
        // The observer of the previous list is removed before a new one is added, so favourites
        // have one observer at a time.
        if (favorites != null) favorites.removeObservers(allCams.getViewLifecycleOwner());
        favorites = allCams.getViewModel().repository.camsDao.getFavorites();
        favorites.observe(allCams.getViewLifecycleOwner(), new FavoritesObserver(allCams));
    }

    public PremiumObserver(AllCams allCams) {
        this.fragment = allCams;
    }
}
