/*
 * Packs media3 renderer-capability fields into one int with bitwise OR, and reads each field back
 * by masking with its RendererCapabilities mask. The create overloads fill any missing field with
 * zero, except that the three- and four-argument forms set the primary-decoder value.
 * isFormatSupported decides playability from the format field alone. The two ignore methods take
 * their arguments and do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;

public final class CapabilityFlags {

    public static void ignoreListener(RendererCapabilities capabilities, RendererCapabilities.Listener listener) {
    }
    public static void ignoreCapabilities(RendererCapabilities capabilities) {
    }

    @SuppressLint("WrongConstant")
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport, int decoderSupport, int audioOffloadSupport) {
        // The OR can only be split apart again when each argument stays within its own mask's
        // bits. A value that spills into another field's bits changes what that field's getter
        // returns.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport | decoderSupport | audioOffloadSupport;
    }

    public static int create(int formatSupport) {
        // This resolves to the four-argument overload, so decoder support comes out as
        // DECODER_SUPPORT_PRIMARY rather than zero, and audio offload comes out as zero.
        return create(formatSupport, 0, 0, 0);
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport, int decoderSupport) {
        // Audio offload support is left at zero, and decoder support is exactly the value passed
        // in.
        return create(formatSupport, adaptiveSupport, tunnelingSupport, hardwareAccelerationSupport, decoderSupport, 0);
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int audioOffloadSupport) {
        // No hardware acceleration and the primary decoder; the fourth argument is placed in the last slot.
        return create(formatSupport, adaptiveSupport, tunnelingSupport, 0, RendererCapabilities.DECODER_SUPPORT_PRIMARY, audioOffloadSupport);
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        // This gives the same result as the four-argument form with audio offload set to zero.
        return create(formatSupport, adaptiveSupport, tunnelingSupport, 0, RendererCapabilities.DECODER_SUPPORT_PRIMARY, 0);
    }

    @SuppressLint("WrongConstant")
    public static int getAdaptiveSupport(int flags) {
        // Each getter keeps only its own field's bits, so the result is still shifted into place
        // and can be compared directly with the matching RendererCapabilities constants.
        return flags & RendererCapabilities.ADAPTIVE_SUPPORT_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int getAudioOffloadSupport(int flags) {
        return flags & RendererCapabilities.AUDIO_OFFLOAD_SUPPORT_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int getDecoderSupport(int flags) {
        return flags & RendererCapabilities.DECODER_SUPPORT_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int getFormatSupport(int flags) {
        // Lowest three bits; C.FORMAT_HANDLED is treated as fully playable below.
        return flags & RendererCapabilities.FORMAT_SUPPORT_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int getHardwareAccelerationSupport(int flags) {
        return flags & RendererCapabilities.HARDWARE_ACCELERATION_SUPPORT_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int getTunnelingSupport(int flags) {
        return flags & RendererCapabilities.TUNNELING_SUPPORT_MASK;
    }

    public static boolean isFormatSupported(int flags, boolean allowExceedsCapabilities) {
        // A format field equal to neither handled nor exceeds-capabilities always returns false,
        // whatever the flag.
        int formatSupport = getFormatSupport(flags);
        // C.FORMAT_EXCEEDS_CAPABILITIES counts as playable only when the caller allows it; e.g.
        // flags 0x83 gives it.
        return formatSupport == C.FORMAT_HANDLED || (allowExceedsCapabilities && formatSupport == C.FORMAT_EXCEEDS_CAPABILITIES);
    }
}
