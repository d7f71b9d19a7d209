package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DensityUtil {
    public static Object dp(int a0) { return null; }
    public static int dp2px(int a0) { return 0; }
    public static Object getDisplayMetrics() { return null; }
    public static int isLand(android.content.Context a0) { return 0; }
    public static Object isPad() { return null; }
}
