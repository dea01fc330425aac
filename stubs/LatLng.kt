// Stand-in for Play services' coordinates (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model

/**
 * Values kept as given; Play services clamps latitude, wraps longitude.
 */
class LatLng(val latitude: Double, val longitude: Double)
