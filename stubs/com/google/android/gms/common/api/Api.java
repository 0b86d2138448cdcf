// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.common.api;

/** An API that a client is built with. */
public class Api {
}
