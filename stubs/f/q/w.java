package f.q;

import androidx.lifecycle.MutableLiveData;

/** AndroidX lifecycle's MutableLiveData under its obfuscated name: g(..) is postValue, i(..) is setValue. */
public class w<T> extends MutableLiveData<T> {
    public w() {
    }

    public w(T value) {
        super(value);
    }

    public void g(T value) {
        postValue(value);
    }

    public void i(T value) {
        setValue(value);
    }
}
