package unnamed;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Defers a diagnostics callback to run later, e.g. on an executor.
 */
public final class ProfileInstallTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int resultCode;
    public final Object data;
    public final int kind;

    public ProfileInstallTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int resultCode, Object data, int kind) {
        this.kind = kind;
        this.callback = diagnosticsCallback;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kind 0 reports a result and any other value a diagnostic, as ProfileInstaller does. Both
        // get the same callback, code and data.
        switch (this.kind) {
            case 0: {
                this.callback.onResultReceived(this.resultCode, this.data);
                return;
            }
            default: {
                this.callback.onDiagnosticReceived(this.resultCode, this.data);
                return;
            }
        }
    }
}
