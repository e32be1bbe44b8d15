/*
 * Adapts a two-argument function into a Comparator over CamerasObject items, for use with
 * Collections.sort.
 */
package app.cams.tasks;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;

public final class SortComparator implements Comparator {
    public final Function2 sortFunction;

    public SortComparator(Function2 sortFunction) {
        this.sortFunction = sortFunction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function2 sortFunction = this.sortFunction;
        CamerasObject first = (CamerasObject) obj;
        CamerasObject second = (CamerasObject) obj2;
        // Throws ClassCastException if an item is not a CamerasObject or the function does not
        // return a Number.
        return ((Number) sortFunction.invoke(first, second)).intValue();
    }
}
