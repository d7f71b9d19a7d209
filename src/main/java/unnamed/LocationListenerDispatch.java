/*
 * Supplies bodies for LocationListenerCompat callbacks: a batch of locations is replayed one at a
 * time, while status, provider and flush notifications are accepted and ignored.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerDispatch {
    public static void dispatchLocationsChanged(LocationListenerCompat locationListenerCompat, @NonNull List list) {
        // size is read once, and locations are delivered in list order. An empty list produces no
        // calls, and an element that is not a Location throws ClassCastException.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            locationListenerCompat.onLocationChanged((Location) list.get(i));
        }
    }

    public static void dispatchStatusChanged(LocationListenerCompat locationListenerCompat, @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    public static void dispatchProviderEnabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void dispatchProviderDisabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void dispatchFlushComplete(LocationListenerCompat locationListenerCompat, int requestCode) {
    }
}
