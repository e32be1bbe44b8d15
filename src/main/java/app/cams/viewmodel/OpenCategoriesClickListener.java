/*
 * Click handler that logs under the activity's TAG and switches the main activity's SmartViewPager
 * to page index 2.
 */
package app.cams.viewmodel;

import android.util.Log;
import android.view.View;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.ui.smartViewPager.SmartViewPager;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class OpenCategoriesClickListener implements View.OnClickListener {
    public final MainActivity this$0;

    public OpenCategoriesClickListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The pager is looked up through findCachedViewById on each click. Index 2 is the third
        // page, counting from zero.
        Log.i(this.this$0.TAG, "onCreate: Categories");
        ((SmartViewPager) this.this$0.findCachedViewById(R.id.viewPager)).setCurrentItem(2);
    }
}
