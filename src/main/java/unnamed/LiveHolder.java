package unnamed;

/**
 * The owner of the step that takes the stored addresses in use again (SwitchRunnable case 0): the UI
 * config's, the live address (its source loaded anew) and the config (loaded from its server). The
 * settings post it once a live address is chosen (SettingFragment.setLive); live is that address.
 */
public class LiveHolder {
    public final Config live;

    /**
     * Stores the given Config as it is; the holder carries nothing else.
     */
    public LiveHolder(Config live) {
        this.live = live;
    }
}
