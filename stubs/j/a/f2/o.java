package j.a.f2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx-coroutines' main-dispatcher loader under its obfuscated name: c_3 is Dispatchers.Main. */
public final class o {
    public static final MainCoroutineDispatcher c_3 = Dispatchers.getMain();

    private o() {}
}
