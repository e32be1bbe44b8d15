// Stand-in for Firebase Remote Config: a cache of one config container (fetched, active or defaults).
package com.google.firebase.remoteconfig.internal;

import g.d.d.c0.r.k_2;

public class ConfigCacheClient {
    private k_2 container;

    public synchronized void put(k_2 container) {
        this.container = container;
    }

    public synchronized k_2 getBlocking() {
        return container;
    }
}
