package j.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx-coroutines' GlobalScope under its obfuscated name: e is the scope; hands on to GlobalScope. */
public final class a1 implements CoroutineScope {
    public static final a1 e = new a1();

    private a1() {}

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
