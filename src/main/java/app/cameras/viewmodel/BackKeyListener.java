/*
 * Logs back-key presses from a dialog through one shared instance; because onKey returns true for
 * all keys, the dialog's own back handling never runs, so back cannot dismiss it.
 */
package app.cameras.viewmodel;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
// android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            Log.i("TAG", "onKey: back key pressed");
        }
        // Every key event is consumed.
        return true;
    }
}
