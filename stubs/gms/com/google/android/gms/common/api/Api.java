// Stand-in for Google Play services for this app (no renderer/device here): replaces Play services' Api,
// here just a named token.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
