/*
 * Static hook that takes a barcode callback and a result list and does nothing with them.
 */
package unnamed;

import com.journeyapps.barcodescanner.BarcodeCallback;

import java.util.List;

public final class BarcodeCallbackHelper {
    public static void notifyResultPoints(BarcodeCallback callback, List result) {
    }
}
