package unnamed;

/** The context a YouTube channel's tabs are read with; nothing reads it, so it holds nothing. */
public class ChannelItemContext {
}
