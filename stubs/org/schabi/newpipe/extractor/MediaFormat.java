/*
 * Stand-in for NewPipe Extractor's media formats, with their id, name, file suffix and MIME type.
 */
package org.schabi.newpipe.extractor;

/**
 * Holds only six formats, while the library's enum also lists others such as 3GPP and OGG.
 */
public enum MediaFormat {
    MPEG_4(0x0, "MPEG-4", "mp4", "video/mp4"),
    WEBM(0x20, "WebM", "webm", "video/webm"),
    M4A(0x100, "m4a", "m4a", "audio/mp4"),
    MP3(0x300, "MP3", "mp3", "audio/mpeg"),
    OPUS(0x400, "opus", "opus", "audio/opus"),
    VTT(0x1000, "WebVTT", "vtt", "text/vtt");

    public final int id;
    private final String name;
    private final String suffix;
    private final String mimeType;

    MediaFormat(int id, String name, String suffix, String mimeType) {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public static boolean hasId(int id, MediaFormat format) {
        return format.id == id;
    }

    public static Integer idOf(MediaFormat format) {
        return format.id;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMimeType() {
        return mimeType;
    }
}
