// Stand-in for AMap's map SDK: a ground overlay (the app only declares a field of this type).
package com.amap.api.maps.model;

public final class GroundOverlay {
}
