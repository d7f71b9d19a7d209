/*
 * Part of the backend stand-in: the small real media files that its sites serve for their episodes, made on
 * request. Each is a few seconds of a sine tone (16-bit mono PCM at 8 kHz) whose pitch comes from its name, in a
 * WAV file or in an MP4 file (one audio track of little-endian PCM, "sowt"), which players read without a
 * decoder. Like a streaming server, it sends a file at twice its bit rate, not all at once; Range requests are
 * served.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

final class Tone {

    private static final int RATE = 8000;

    private Tone() {
    }

    /** The samples, little-endian. */
    private static byte[] pcm(String name, int seconds) {
        int samples = RATE * seconds;
        double pitch = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) pcm.putShort((short) (Math.sin(2 * Math.PI * pitch * i / RATE) * 8000));
        return pcm.array();
    }

    static byte[] wav(String name, int seconds) {
        byte[] pcm = pcm(name, seconds);
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(pcm.length);
        return wav.put(pcm).array();
    }

    /** ftyp, moov (one sound track: every sample 2 bytes, all in one chunk) and mdat. */
    static byte[] mp4(String name, int seconds) throws IOException {
        byte[] pcm = pcm(name, seconds);
        int samples = pcm.length / 2;
        byte[] ftyp = box("ftyp", ascii("isom"), 512, ascii("isom"), ascii("mp41"));
        byte[] moov = moov(samples, 0);
        moov = moov(samples, ftyp.length + moov.length + 8);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ftyp);
        file.write(moov);
        file.write(box("mdat", pcm));
        return file.toByteArray();
    }

    private static byte[] moov(int samples, int offset) throws IOException {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", 0, 0, 0, RATE, samples, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix, new int[6], 2);
        byte[] tkhd = box("tkhd", 7, 0, 0, 1, 0, samples, 0, 0, (short) 0, (short) 0, (short) 0x100, (short) 0, matrix, 0, 0);
        byte[] mdhd = box("mdhd", 0, 0, 0, RATE, samples, (short) 0x55c4, (short) 0);
        byte[] hdlr = box("hdlr", 0, 0, ascii("soun"), 0, 0, 0, new byte[1]);
        byte[] dinf = box("dinf", box("dref", 0, 1, box("url ", 1)));
        byte[] sowt = box("sowt", new byte[6], (short) 1, (short) 0, (short) 0, 0, (short) 1, (short) 16, (short) 0, (short) 0, RATE << 16);
        byte[] stbl = box("stbl", box("stsd", 0, 1, sowt), box("stts", 0, 1, samples, 1), box("stsc", 0, 1, 1, samples, 1), box("stsz", 0, 2, samples), box("stco", 0, 1, offset));
        byte[] minf = box("minf", box("smhd", 0, 0), dinf, stbl);
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    private static byte[] ascii(String text) {
        return text.getBytes();
    }

    /** A box of this type whose body is the parts in turn: ints, shorts, int arrays and bytes, big-endian. */
    private static byte[] box(String type, Object... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        for (Object part : parts) {
            if (part instanceof Integer) out.writeInt((Integer) part);
            else if (part instanceof Short) out.writeShort((Short) part);
            else if (part instanceof int[]) for (int value : (int[]) part) out.writeInt(value);
            else out.write((byte[]) part);
        }
        ByteArrayOutputStream box = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(box);
        header.writeInt(8 + body.size());
        header.write(ascii(type));
        body.writeTo(box);
        return box.toByteArray();
    }

    /** The file, or from the start of the Range asked for, at twice the tone's bit rate. */
    static Response serve(IHTTPSession session, byte[] bytes, String mime) {
        String range = session.getHeaders().get("range");
        int start = 0;
        // Only the start of the range is read. For "bytes=a-b" the end is ignored, and bytes a to
        // the end of the file go out, with a Content-Range that says so. A server that honours the
        // end would send only bytes a to b. A start of 0 gets 200 and the whole file.
        if (range != null && range.startsWith("bytes=")) start = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        Response response = NanoHTTPD.newFixedLengthResponse(start > 0 ? Response.Status.PARTIAL_CONTENT : Response.Status.OK, mime, new Paced(new ByteArrayInputStream(bytes, start, bytes.length - start)), bytes.length - start);
        response.addHeader("Accept-Ranges", "bytes");
        if (start > 0) response.addHeader("Content-Range", "bytes " + start + "-" + (bytes.length - 1) + "/" + bytes.length);
        return response;
    }

    /** Reads of at most a tenth of a second's bytes, each after a tenth of a second. */
    private static final class Paced extends FilterInputStream {

        private static final int CHUNK = RATE * 2 * 2 / 10;

        Paced(InputStream in) {
            super(in);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return super.read(buffer, offset, Math.min(length, CHUNK));
        }
    }
}
