/*
 * Holds a static, mutable array of two raw integer resource ids.
 */
package app.ids;

public final class ResourceIds {

    public static final int[] ids = new int[]{2130903321, 2130903822};
}
