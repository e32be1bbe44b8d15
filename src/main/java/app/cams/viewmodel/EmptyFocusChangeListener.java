/*
 * Offers one shared, stateless focus listener through INSTANCE for places that need a listener but
 * take no action.
 */
package app.cams.viewmodel;

import android.view.View;

public final class EmptyFocusChangeListener implements View.OnFocusChangeListener {
    public static final EmptyFocusChangeListener INSTANCE = new EmptyFocusChangeListener();

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Focus changes are ignored.
    }
}
