/*
 * Switches the main activity's view pager to page 3 when the favourites tab is clicked, logging
 * the click under the activity's tag first. The all-cams and map listeners use pages 0 and 1.
 */
package app.cams.viewmodel;

import android.util.Log;
import android.view.View;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.smartViewPager.SmartViewPager;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class FavouritesTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FavouritesTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Log.i(activity.TAG, "onCreate: Favorites");
        ((SmartViewPager) activity.findCachedViewById(R.id.viewPager)).setCurrentItem(3);
    }
}
