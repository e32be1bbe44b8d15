package app.cams.tasks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

/**
 * Stores the new camera list and premium flag, then starts observing favourites for this
 * fragment's view lifecycle.
 */
public final class PremiumObserver implements f.q.x {
    public final AllCams fragment;

    @Override
    public final void a(Object obj) {
        AllCams allCams = this.fragment;
        ArrayList list = (ArrayList) obj;
        int classInit = AllCams.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        Boolean isPremium = allCams.getViewModel().isFlagSet("isPremium");
        // isFlagSet must return a value for "isPremium" here, or this throws.
        Intrinsics.checkNotNull(isPremium);
        allCams.filterFlag = isPremium;
        allCams.camerasList = list;
        // A new observer is added on each list update, so favourites can have several observers at
        // once.
        allCams.getViewModel().repository.camsDao.getFavorites().observe(allCams.getViewLifecycleOwner(), new FavoritesObserver(allCams));
    }

    public PremiumObserver(AllCams allCams) {
        this.fragment = allCams;
    }
}
