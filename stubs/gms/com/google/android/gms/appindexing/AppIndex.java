// Stand-in for Google Play services for this app (no renderer/device here): replaces the App Indexing AppIndex.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");

    private AppIndex() {
    }
}
