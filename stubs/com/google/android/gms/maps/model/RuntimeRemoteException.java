// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
