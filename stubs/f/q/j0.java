package f.q;

import androidx.lifecycle.ViewModel;

/** AndroidX lifecycle's ViewModel under its obfuscated name: a subclass of the served ViewModel. */
public abstract class j0 extends ViewModel {
}
