/*
 * Runnable that hands a captured camera list to the search coroutine for the AllCams fragment,
 * launched in GlobalScope on the main dispatcher.
 */
package app.cams.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

public final class CamsLoadRunnable implements Runnable {
    public final ArrayList cams;
    public final AllCams fragment;

    @Override
    public final void run() {
        ArrayList cams = this.cams;
        AllCams allCams = this.fragment;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // A null list launches nothing, while an empty list is still passed on to searchCams. The
        // coroutine is not cancelled with the fragment.
        if (cams != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AllCamsSearchCoroutineKt.searchCams(allCams, cams, (Continuation) continuation));
        }
    }

    public CamsLoadRunnable(ArrayList arrayList, AllCams allCams) {
        this.cams = arrayList;
        this.fragment = allCams;
    }
}
