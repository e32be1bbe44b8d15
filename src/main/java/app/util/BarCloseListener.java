/*
 * Click listener that runs the stored no-argument Kotlin function on every click, ignoring which
 * view was clicked.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BarCloseListener implements View.OnClickListener {
    public final Function0 bar;
    
    @Override
    public final void onClick(View view) {
        Function0 bar = this.bar;  
        Intrinsics.checkNotNullParameter(bar, "$bar");
        bar.invoke();  
    }
    
    public BarCloseListener(Function0 bar) {
        this.bar = bar;
    }

}
