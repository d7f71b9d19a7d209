package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ChannelViewModel extends androidx.lifecycle.ViewModel {
    public Object formatter;
}
