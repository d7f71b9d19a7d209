package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ImmersiveHelper {
    public static void hideSystemBars(com.rensanix.android.tv.ui.activity.ScanActivity a0) {}
}
