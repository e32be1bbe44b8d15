/*
 * Receives the full camera list from LiveData and stores it on the map fragment. When the list
 * holds at least one camera, it also starts the all-cameras fetch coroutine on the main
 * dispatcher.
 */
package app.cams.tasks;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class CamerasListObserver implements Observer {
    public final CamsMap fragment;

    @Override
    public final void onChanged(Object obj) {
        CamsMap camsMap = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        // The list is stored even when it is null or empty, so allCameras always matches the
        // latest emission.
        camsMap.allCameras = arrayList;
        if (arrayList != null && !arrayList.isEmpty()) {
            // GlobalScope is not tied to the fragment, so this coroutine is not cancelled when the
            // fragment is destroyed.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AllCamsFetchCoroutineKt.fetchAllCams((Continuation) continuation));
        }
    }

    public CamerasListObserver(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
