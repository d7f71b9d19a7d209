package unnamed;

import android.content.pm.PackageManager;

/**
 * The package identity that App reports while its proxy context is on (App.useProxyContext): the
 * environment in force answers for the package manager and the package name. Nothing in the app turns
 * the proxy context on, so none is in force.
 */
public class ProxyEnvironment {

    /**
     * Nothing here sets it, so current() returns null.
     */
    private Environment current;

    public Environment current() {
        return current;
    }

    public interface Environment {
        ProxyPackageManager packageManager();
    }

    /** A package manager that also names the package it answers for. */
    public abstract static class ProxyPackageManager extends PackageManager {
        public abstract String packageName();
    }

    public static class Holder {
        /**
         * Created once, on first use of Holder, through the JVM's class initialisation.
         */
        public static final ProxyEnvironment INSTANCE = new ProxyEnvironment();
    }
}
