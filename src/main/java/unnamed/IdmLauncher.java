package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * Hands a download to an installed IDM (Internet Download Manager for Android) app: the URL, the file
 * name and the request headers. False when no such app is installed or it can't be started.
 */
public class IdmLauncher {
    /**
     * Tried in this order; the first package that resolves the view intent is used, and later ones
     * are not tried.
     */
    private static final String[] PACKAGES = {"idm.internet.download.manager.plus", "idm.internet.download.manager", "idm.internet.download.manager.adm.lite"};

    public static boolean download(Activity activity, String url, String fileName, Map<String, String> headers) {
        for (String pkg : PACKAGES) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(pkg);
            if (intent.resolveActivity(activity.getPackageManager()) == null) continue;
            intent.putExtra("extra_filename", fileName);
            if (headers != null && !headers.isEmpty()) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> header : headers.entrySet()) bundle.putString(header.getKey(), header.getValue());
                // Headers travel only when non-empty, each as a string entry of one Bundle.
                intent.putExtra("extra_headers", bundle);
            }
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
