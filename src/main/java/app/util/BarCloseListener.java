package app.util;

import android.view.View;

import i.q.b.h_2;

public final class BarCloseListener implements View.OnClickListener {
    public final i.q.a.a bar;
    
    @Override
    public final void onClick(View view) {
        i.q.a.a bar = this.bar;  
        h_2.f(bar, "$bar");
        bar.b();  
    }
    
    public BarCloseListener(i.q.a.a bar) {
        this.bar = bar;
    }

}
