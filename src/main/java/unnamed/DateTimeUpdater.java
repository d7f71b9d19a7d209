package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DateTimeUpdater {
    public com.rensanix.android.tv.ui.base.BaseActivity activity;
    public java.util.Date date;
    public Object format;
    public Object views;
    public static class TimeListener {
    }

}
