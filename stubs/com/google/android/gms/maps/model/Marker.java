// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): keeps its position, title, tag and icon;
// showInfoWindow asks its map to show the window.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private final LatLng position;
    private final String title;
    private Object tag;
    private BitmapDescriptor icon;

    public Marker(GoogleMap map, String id, LatLng position, String title) {
        this.map = map;
        this.id = id;
        this.position = position;
        this.title = title;
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public String getSnippet() { return null; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    /** Stand-in state: the icon set last, or null for the default pin. */
    public BitmapDescriptor getIcon() { return icon; }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
