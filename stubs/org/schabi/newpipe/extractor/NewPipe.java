/*
 * Stand-in for NewPipe Extractor's entry point: the services it knows.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

/**
 * Unlike the library's entry point, this stub keeps no list of services; it only builds not-found
 * errors and compares ids.
 */
public class NewPipe {

    public static ParsingException serviceNotFound(String name) {
        return new ParsingException("No service named " + name);
    }

    public static ParsingException serviceIdNotFound(int serviceId) {
        return new ParsingException("No service with id " + serviceId);
    }

    public static boolean hasServiceId(int serviceId, StreamingService service) {
        return service.getServiceId() == serviceId;
    }
}
