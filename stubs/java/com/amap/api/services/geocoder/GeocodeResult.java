// Stand-in for AMap's search SDK: the answer type of forward geocoding (the app never asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
