/*
 * Sends ad SDK events and permission results to static handlers on a SettingFragment. Ad events go
 * to onAdEvent whatever the kind is, while kind selects the handler for permission results.
 */
package unnamed;

import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.fragment.SettingFragment;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class SettingFragmentCallbacks implements AdSdkUtils.Callback, RequestCallback {
    public final int kind;
    public final SettingFragment fragment;
    
    public SettingFragmentCallbacks(final SettingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void onEvent(final int event) {
        SettingFragment.onAdEvent(this.fragment, event);
    }
    
    @Override
    public void onResult(final boolean allGranted, final List grantedList, final List deniedList) {
        // Kind 1 selects the restore handler and any other value selects backup; for example,
        // kinds 0 and 2 both reach onBackupPermissionResult.
        switch (this.kind) {
            default: {
                SettingFragment.onBackupPermissionResult(this.fragment, allGranted, grantedList, deniedList);
                break;
            }
            case 1: {
                SettingFragment.onRestorePermissionResult(this.fragment, allGranted, grantedList, deniedList);
                break;
            }
        }
    }
}
