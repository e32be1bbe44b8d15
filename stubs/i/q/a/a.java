package i.q.a;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its obfuscated name: b() is invoke(). */
public interface a<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
