// Stand-in for AMap's map SDK: makes marker and line images; nothing is drawn, so none is rendered.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0);
    }
}
