package app.cams.viewmodel;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

// Consumes every key so the dialog cannot be closed with the back key.
public final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
    /**
     * Stateless, so one shared instance serves all dialogs.
     */
    public static final BackKeyListener INSTANCE;

    static {
        BackKeyListener backKeyListener = new BackKeyListener();
        INSTANCE = backKeyListener;
    }

    public BackKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; it is only logged.
        if (i == 4) {
            Log.i("TAG", "onKey: back key pressed");
        }
        // Returning true for every key marks it handled, so no key reaches the dialog.
        return true;
    }
}
