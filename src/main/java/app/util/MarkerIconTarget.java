package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import g.h.a.d0;
import g.h.a.t;

public class MarkerIconTarget implements d0 {

    public Marker marker;

    public MarkerIconTarget(Marker marker , Context context) {
        this.marker = marker;
    }

    @Override
    public void b(Bitmap icon, t.d_2 arg1) {


        try{

            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));

        }catch (Exception ex){

        }


    }

    @Override
    public void a(Exception e, Drawable arg1) {
    }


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
