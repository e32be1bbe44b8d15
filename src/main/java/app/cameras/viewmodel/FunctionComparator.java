/*
 * Adapts a two-argument function into a Comparator over CamerasObject, turning the function's
 * Number result into the int used for ordering.
 */
package app.cameras.viewmodel;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(Function2 function) {
        this.function = function;
    }

    @Override
// java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both items must be CamerasObject and the result a Number, or a ClassCastException is
        // thrown.
        return ((Number) this.function.invoke((CamerasObject) obj, (CamerasObject) obj2)).intValue();
    }
}
