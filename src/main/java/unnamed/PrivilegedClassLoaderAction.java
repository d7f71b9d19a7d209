package unnamed;

import com.alibaba.fastjson2.util.DynamicClassLoader;

import java.security.PrivilegedAction;

/**
 * PrivilegedAction for a privileged block; mode 0 returns DynamicClassLoader's protection domain,
 * every other mode opens the fastjson2.properties resource that JSONFactory reads its defaults from.
 */
public final class PrivilegedClassLoaderAction
implements PrivilegedAction {
    // Selects which value run() returns.
    public final int mode;

    public PrivilegedClassLoaderAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            default: {
                // The default branch and case 1 are identical.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                return cl != null ? cl.getResourceAsStream("fastjson2.properties") : ClassLoader.getSystemResourceAsStream("fastjson2.properties");
            }
            case 1: {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                return cl != null ? cl.getResourceAsStream("fastjson2.properties") : ClassLoader.getSystemResourceAsStream("fastjson2.properties");
            }
            case 0: 
        }
        return DynamicClassLoader.class.getProtectionDomain();
    }
}
