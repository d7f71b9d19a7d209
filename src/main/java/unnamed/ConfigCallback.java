package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ConfigCallback {
    public Object item;
    public Object owner;
    public ConfigCallback(java9.util.function.Consumer a0, java9.util.function.Consumer a1, int a2) {}
    public ConfigCallback(unnamed.AppConfig a0, com.rensanix.android.tv.impl.Callback a1, int a2) {}
    public ConfigCallback() {}
    public ConfigCallback(Object owner, Object item, int kind) { this.owner = owner; this.item = item; }
    public void onResult(boolean a0) {}
}
