package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ErrorTask implements Runnable {
    public ErrorTask(com.rensanix.android.tv.impl.Callback a0, Throwable a1, int a2) {}
    public ErrorTask() {}
    public void run() {}
}
