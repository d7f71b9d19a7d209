/*
 * Stand-in for NewPipe Extractor's service (YouTube, SoundCloud, media.ccc.de, PeerTube, Bandcamp), by its id.
 */
package org.schabi.newpipe.extractor;

public class StreamingService {

    private final int serviceId;
    private final String name;

    public StreamingService(int serviceId, String name) {
        this.serviceId = serviceId;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }
}
