package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DateTimeUpdater {
    public com.rensanix.android.tv.ui.base.BaseActivity activity;
    public java.util.Date date;
    public java.text.DateFormat format;
    public java.util.List<android.widget.TextView> views;
    public interface TimeListener {
        void onTimeChanged();
    }

}
