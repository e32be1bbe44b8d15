// Stand-in for Play Billing's internal immutable list (com.google.android.gms.internal.play_billing.zzp): `zzg()` the
// empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzp {
    public static <E> List<E> zzg() {
        return Collections.emptyList();
    }
}
