package f.q;

import androidx.lifecycle.Observer;

/** AndroidX lifecycle's Observer under its obfuscated name: a(..) is onChanged(..). */
public interface x extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
