package app.common.view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Small view helpers of the premium and rating dialogs.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the drawable resource as the view's background. */
    public static void setBackground(Activity activity, int drawableRes, Resources.Theme theme, View view) {
        view.setBackground(ResourcesCompat.getDrawable(activity.getResources(), drawableRes, theme));
    }

    /** Colours the text view and returns the dialog's view with the next id. */
    public static View setTextColor(Activity activity, int colorRes, TextView textView, Dialog dialog, int nextId) {
        textView.setTextColor(activity.getResources().getColor(colorRes));
        // Returns null when the dialog has no view with nextId.
        return dialog.findViewById(nextId);
    }

    /** Whether the bar shows this rating, compared in its string form ("4.5"). */
    public static boolean hasRating(RatingBar ratingBar, String rating) {
        // Compares text, not numbers: a 4.5f rating matches "4.5", and a whole 4.0f matches "4.0"
        // but never "4".
        return String.valueOf(ratingBar.getRating()).equals(rating);
    }
}
