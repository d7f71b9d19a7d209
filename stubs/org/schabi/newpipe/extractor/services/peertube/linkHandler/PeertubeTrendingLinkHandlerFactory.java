/*
 * Stand-in for NewPipe Extractor's PeerTube kiosk addresses.
 */
package org.schabi.newpipe.extractor.services.peertube.linkHandler;

import java.util.HashMap;
import java.util.Map;

public class PeertubeTrendingLinkHandlerFactory {
    public static Map<String, String> newKioskMap() {
        return new HashMap<>();
    }
}
