/*
 * Adapts a Kotlin two-argument function into a Comparator of CamerasObject, turning the function's
 * Number result into an int.
 */
package app.cams.tasks;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFunction;

    @Override
    public final int compare(Object obj, Object obj2) {
        Function2 function = this.compareFunction;
        // Both arguments are cast to CamerasObject, so sorting any other element type throws
        // ClassCastException.
        CamerasObject first = (CamerasObject) obj;
        CamerasObject second = (CamerasObject) obj2;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Number) function.invoke(first, second)).intValue();
    }

    public FunctionComparator(Function2 function2) {
        this.compareFunction = function2;
    }
}
