package g.d.b.c.a.g;

import android.app.PendingIntent;

/** Stand-in for Play Core review (com.google.android.play.core.review): ReviewInfo. */
public final class a {
    private final PendingIntent confirmationIntent;

    public a(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    /** The intent that shows the review dialog. */
    public PendingIntent a() {
        return confirmationIntent;
    }
}
