package unnamed;

/**
 * A live source's player core settings, as its JSON gives them ("core"); a source without them gets a
 * fresh empty one.
 */
public class Core {
}
