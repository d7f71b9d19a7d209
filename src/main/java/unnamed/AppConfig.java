package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class AppConfig {
    public Object cache;
    public Object config;
    public Object data;
    public Object jarLoader;
    public Object message;
    public Object settings;
    public static Object getCid() { return null; }
    public void init() {}
    public void load(unnamed.ActionHandler a0, boolean a1) {}
    public void loadConfig(com.rensanix.android.tv.impl.Callback a0) {}
    public void parseConfig(com.google.gson.JsonObject a0, com.rensanix.android.tv.impl.Callback a1) {}
    public static class AppConfigHolder {
        public static unnamed.AppConfig instance;
        public static Object registry;
        public static Object siteRepository;
    }

    public static class Holder {
        public static Object instance;
    }

    public static class InstanceHolder {
        public static Object instance;
    }

}
