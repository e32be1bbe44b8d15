/*
 * Picasso target that sets a loaded bitmap as the icon of one map Marker; the failure and
 * placeholder callbacks do nothing. Equality and hash code follow the marker, so two targets for
 * the same marker compare equal.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class MarkerIconTarget implements Target {

    public Marker marker;

    public MarkerIconTarget(Marker marker , Context context) {
        this.marker = marker;
    }

    @Override
    public void onBitmapLoaded(Bitmap icon, Picasso.LoadedFrom from) {


        try{

            // Any exception thrown while setting the icon is dropped, and the marker keeps its
            // previous icon.
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));

        }catch (Exception ex){

        }


    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }


    /**
     * equals and hashCode both delegate to marker, so the two stay consistent with each other.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MarkerIconTarget) {
            Marker otherMarker = ((MarkerIconTarget) o).marker;
            return marker.equals(otherMarker);
        } else {
            return false;
        }


    }

    @Override
    public int hashCode() {

        return marker.hashCode();
    }

}
