/*
 * Turns a rating bar change into an exit from the main activity. The bar's value, read back as
 * text, is snapped up to a whole star from each pair of half-star steps. Each matched level then
 * sets the bar, dismisses the dialog and finishes the activity.
 */
package app.cams.viewmodel;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import java.util.Objects;

import app.common.view.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final AlertDialog alertDialog;

    public RatingChangeListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.alertDialog = alertDialog;
    }

    // Low ratings only thank the user; 4 and up mark rating as done, top ratings open the store page.
    // Failures in any branch are ignored.
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating and fromUser arguments are ignored. Every test reads ratingBar.getRating()
        // again, so programmatic changes are handled the same as user ones.
        MainActivity activity = this.activity;
        AlertDialog alertDialog = this.alertDialog;
        // Values are compared as strings; for example, 0.5F prints as "0.5". The first test does
        // this inline and the rest use ViewUtils.hasRating, with each pair of half-star values
        // leading to one level.
        if (!Intrinsics.areEqual(String.valueOf(ratingBar.getRating()), "0.5") && !ViewUtils.hasRating(ratingBar, "1.0")) {
            if (!ViewUtils.hasRating(ratingBar, "1.5") && !ViewUtils.hasRating(ratingBar, "2.0")) {
                if (!ViewUtils.hasRating(ratingBar, "2.5") && !ViewUtils.hasRating(ratingBar, "3.0")) {
                    if (!ViewUtils.hasRating(ratingBar, "3.5") && !ViewUtils.hasRating(ratingBar, "4.0")) {
                        // If neither 4.5 nor 5.0 matches here, every test has failed, and the
                        // listener leaves the dialog and activity untouched.
                        if (ViewUtils.hasRating(ratingBar, "4.5") || ViewUtils.hasRating(ratingBar, "5.0")) {
                            try {
                                CamsViewModel viewModel = activity.getViewModel();
                                Objects.requireNonNull(viewModel);
                                // The flag is saved before the store intent starts. If
                                // startActivity throws, the flag stays set, but the catch skips
                                // the remaining steps, so the dialog stays open and the activity
                                // keeps running.
                                viewModel.repository.saveBoolean("ratingDone", true);
                                ratingBar.setRating(5.0F);
                                // Builds the store details URL from this app's own package name
                                // and opens it with the generic VIEW action.
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                                        + activity.getPackageName());
                                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                activity.finish();
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            CamsViewModel viewModel = activity.getViewModel();
                            Objects.requireNonNull(viewModel);
                            viewModel.repository.saveBoolean("ratingDone", true);
                            // Example: a rating of 3.5 lands here and is raised to 4.0, the lowest
                            // level that also records ratingDone.
                            ratingBar.setRating(4.0F);
                            Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            activity.finish();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        // Levels 3 and below neither save ratingDone nor open the store, so the
                        // flag keeps its previous value.
                        ratingBar.setRating(3.0F);
                        Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        activity.finish();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                try {
                    ratingBar.setRating(2.0F);
                    Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    activity.finish();
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                // Example: 0.5 lands in this outermost else branch and is raised to 1.0 before the
                // toast.
                ratingBar.setRating(1.0F);
                Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                activity.finish();
            } catch (Exception ignored) {
            }
        }
    }
}
