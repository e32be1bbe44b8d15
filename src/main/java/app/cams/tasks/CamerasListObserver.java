package app.cams.tasks;

import j.a.a1;
import j.a.q0;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

/**
 * Stores the full camera list and starts the fetch coroutine only when the list has items.
 */
public final class CamerasListObserver implements f.q.x {
    public final CamsMap fragment;

    @Override
    public final void a(Object obj) {
        CamsMap camsMap = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        int classInit = CamsMap.NO_FLAGS;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        camsMap.allCameras = arrayList;
        if (arrayList != null && !arrayList.isEmpty()) {
            a1 globalScope = a1.e;
            j.a.b0 dispatcher = q0.a;
            // The coroutine is not given the fragment or the list.
            g.g.a.c.f(globalScope, j.a.f2.o.c_3, null, (scope, continuation) -> AllCamsFetchCoroutineKt.fetchAllCams((Continuation) continuation), 2, null);
        }
    }

    public CamerasListObserver(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
