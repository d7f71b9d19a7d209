package unnamed;

/**
 * A live source's catch-up settings, as its JSON gives them ("catchup"); a source without them gets a
 * fresh empty one.
 */
public class Catchup {
}
