package j.a;

import kotlinx.coroutines.Dispatchers;

/** kotlinx-coroutines' Dispatchers under its obfuscated name: a is Default, b_3 is IO. */
public final class q0 {
    public static final b0 a = new b0(Dispatchers.getDefault());
    public static final b0 b_3 = new b0(Dispatchers.getIO());

    private q0() {}
}
