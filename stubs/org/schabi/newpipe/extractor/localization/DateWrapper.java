/*
 * Stand-in for NewPipe Extractor's date as read from a page.
 */
package org.schabi.newpipe.extractor.localization;

import java.time.OffsetDateTime;

public class DateWrapper {

    private final OffsetDateTime offsetDateTime;

    public DateWrapper(OffsetDateTime offsetDateTime) {
        this.offsetDateTime = offsetDateTime;
    }

    public OffsetDateTime offsetDateTime() {
        return offsetDateTime;
    }
}
