package app.cams.tasks;

import j.a.a1;
import j.a.q0;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

/**
 * Launches the search coroutine for the given camera list.
 */
public final class CamsLoadRunnable implements Runnable {
    public final ArrayList cams;
    public final AllCams fragment;

    @Override
    public final void run() {
        ArrayList cams = this.cams;
        AllCams allCams = this.fragment;
        int classInit = AllCams.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // A null list starts nothing; an empty list is still passed on.
        if (cams != null) {
            a1 globalScope = a1.e;
            j.a.b0 dispatcher = q0.a;
            g.g.a.c.f(globalScope, j.a.f2.o.c_3, null, (scope, continuation) -> AllCamsSearchCoroutineKt.searchCams(allCams, cams, (Continuation) continuation), 2, null);
        }
    }

    public CamsLoadRunnable(ArrayList arrayList, AllCams allCams) {
        this.cams = arrayList;
        this.fragment = allCams;
    }
}
