// Stand-in for Firebase Remote Config: a cache of one config container (fetched, active or defaults).
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}
