/*
 * Stand-in for NewPipe Extractor's YouTube stream format (an itag): its kind and the language of its audio.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.Locale;

public class ItagItem {

    public enum ItagType {
        AUDIO, VIDEO, VIDEO_ONLY
    }

    private final ItagType itagType;
    private Locale audioLocale;

    public ItagItem(ItagType itagType) {
        this.itagType = itagType;
    }

    public ItagType getItagType() {
        return itagType;
    }

    public void setAudioLocale(Locale audioLocale) {
        this.audioLocale = audioLocale;
    }

    public Locale getAudioLocale() {
        return audioLocale;
    }
}
