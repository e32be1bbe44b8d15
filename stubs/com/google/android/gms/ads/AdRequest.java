// Stand-in for AdMob's AdRequest (com.google.android.gms.ads): an ad request built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
