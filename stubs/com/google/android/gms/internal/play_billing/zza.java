// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing.zza): `zzj` verbose,
// `zzk` warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zza {
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
