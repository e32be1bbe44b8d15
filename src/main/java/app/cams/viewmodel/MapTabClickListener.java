/*
 * Switches the main activity's view pager to page 1, the index used for the map, when that tab is
 * clicked, logging the click under the activity's tag first.
 */
package app.cams.viewmodel;

import android.util.Log;
import android.view.View;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.smartViewPager.SmartViewPager;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class MapTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MapTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Log.i(activity.TAG, "onCreate: Map View");
        ((SmartViewPager) activity.findCachedViewById(R.id.viewPager)).setCurrentItem(1);
    }
}
