package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TimerHolder {
    public Object callback;
    public Object remaining;
    public Object timer;
}
