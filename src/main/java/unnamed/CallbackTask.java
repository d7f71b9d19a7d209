package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class CallbackTask {
    public CallbackTask(int a0, com.rensanix.android.tv.impl.Callback a1) {}
    public CallbackTask() {}
}
