package unnamed;

/**
 * The address of the app's UI config (wallpaper and look), as the boot step hands it over from the
 * stored config.
 */
public final class UiManager {

    public static final class Holder {
        /**
         * One instance for the app, created on first use of Holder.
         */
        public static final UiManager INSTANCE = new UiManager();
    }

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
