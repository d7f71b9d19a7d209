package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ConfigStatusMessage {
    public ConfigStatusMessage(unnamed.ConfigCallback a0, int a1) {}
    public ConfigStatusMessage() {}
}
