package unnamed;

import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.util.DynamicClassLoader;

import java.security.PrivilegedAction;

/**
 * PrivilegedAction for a privileged block; mode 0 calls DynamicClassLoader, every other mode calls
 * JSONFactory.
 */
public final class PrivilegedClassLoaderAction
implements PrivilegedAction {
    // Selects which factory run() calls.
    public final int mode;

    public PrivilegedClassLoaderAction(int n) {
        this.mode = n;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            default: {
                // The default branch and case 1 are identical.
                return JSONFactory.a();
            }
            case 1: {
                return JSONFactory.a();
            }
            case 0: 
        }
        return DynamicClassLoader.a();
    }
}
