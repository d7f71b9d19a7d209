package unnamed;

/** The element type of ListTypeToken's list; it holds no fields. */
public class ListEntry {
}
