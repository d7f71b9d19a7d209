/*
 * Runs a CustomWebView timeout handler or click script, chosen by type, as a Runnable.
 */
package unnamed;

import com.rensanix.android.tv.ui.custom.CustomWebView;

public final class WebViewRunnable
        implements
        Runnable {

    /**
     * 0 runs onTimeout; any other value runs the click script.
     */
    public final int type;

    public final CustomWebView view;

    public WebViewRunnable(
            CustomWebView view,
            int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                CustomWebView.onTimeout(
                        this.view);
                return;
            }
        }
        CustomWebView.runClickScript(
                this.view);
    }
}
