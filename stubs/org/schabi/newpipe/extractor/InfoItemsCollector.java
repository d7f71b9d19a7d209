/*
 * Stand-in for NewPipe Extractor's collector base: it turns each extractor committed to it into an item, and keeps the errors of
 * those that could not be read instead of failing the whole list.
 */
package org.schabi.newpipe.extractor;

import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public abstract class InfoItemsCollector<I extends InfoItem, E extends InfoItemExtractor> {

    private final List<I> items = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    public abstract I extract(E extractor) throws ParsingException;

    public void commit(E extractor) {
        try {
            items.add(extract(extractor));
        } catch (ParsingException | RuntimeException e) {
            errors.add(e);
        }
    }

    public List<I> getItems() {
        return items;
    }

    public List<Throwable> getErrors() {
        return errors;
    }
}
