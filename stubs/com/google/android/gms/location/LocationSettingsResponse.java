// Stand-in for Play services location's LocationSettingsResponse (see LocationServices).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
