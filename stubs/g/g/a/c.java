package g.g.a;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx-coroutines' builders and Kotlin's string comparison under their obfuscated names:
 * f and A are launch(scope, context, start, block) with the default-argument mask (bit 1 context,
 * bit 2 start), a is CoroutineScope(context), s is String.equals(other, ignoreCase).
 */
public final class c {
    private c() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job f(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0 || context == null) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0 || start == null) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    @SuppressWarnings("rawtypes")
    public static Job A(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return f(scope, context, start, block, mask, marker);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean s(String first, String second, boolean ignoreCase, int mask) {
        return StringsKt.equals(first, second, (mask & 4) == 0 && ignoreCase);
    }
}
