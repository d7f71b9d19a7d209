package unnamed;

/** The element type of MediaRequestListTypeToken's list; it holds no fields. */
public class MediaRequest {
}
