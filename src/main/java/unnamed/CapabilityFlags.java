package unnamed;

import android.annotation.SuppressLint;

import androidx.media3.exoplayer.RendererCapabilities;

/**
 * Packs and unpacks renderer capability bits; each field occupies its own bit range so OR-ing
 * keeps them separate.
 */
public final class CapabilityFlags {

    public static void ignoreListener(RendererCapabilities capabilities, RendererCapabilities.Listener listener) {
    }
    public static void ignoreCapabilities(RendererCapabilities capabilities) {
    }

    @SuppressLint("WrongConstant")
    public static int packAll(int fmt, int dec, int adapt, int hw, int tun, int sec) {
        // Plain OR: callers must pass values already shifted into their own bit range, or fields
        // will overlap.
        return fmt | dec | adapt | hw | tun | sec;
    }

    public static int packFormatSupport(int fmt) {
        return packFlags4(fmt, 0, 0, 0);
    }

    public static int packFlags5(int fmt, int dec, int adapt, int hw, int tun) {
        return packAll(fmt, dec, adapt, hw, tun, 0);
    }

    public static int packFlags4(int fmt, int dec, int adapt, int tun) {
        // Hardware field is fixed at 128 and the fourth argument is placed in the last slot.
        return packAll(fmt, dec, adapt, 0, 128, tun);
    }

    public static int packFormatAdaptive(int fmt, int dec, int adapt) {
        return packAll(fmt, dec, adapt, 0, 128, 0);
    }

    @SuppressLint("WrongConstant")
    public static int getAdaptiveMask(int flags) {
        // Bits 3 and 4.
        return flags & 24;
    }

    @SuppressLint("WrongConstant")
    public static int getDecoderMask(int flags) {
        // Bits 9 through 11.
        return flags & 3584;
    }

    @SuppressLint("WrongConstant")
    public static int getHardwareMask(int flags) {
        // Bits 7 and 8.
        return flags & 384;
    }

    @SuppressLint("WrongConstant")
    public static int getFormatMask(int flags) {
        // Lowest three bits; value 4 is treated as fully playable below.
        return flags & 7;
    }

    @SuppressLint("WrongConstant")
    public static int getSecondaryMask(int flags) {
        return flags & 64;
    }

    @SuppressLint("WrongConstant")
    public static int getTunnelingMask(int flags) {
        return flags & 32;
    }

    public static boolean isPlayable(int flags, boolean nonEssentialIsPlayable) {
        int formatSupport = getFormatMask(flags);
        // Value 3 counts as playable only when the caller allows it; e.g. flags 0x83 gives format
        // 3.
        return formatSupport == 4 || (nonEssentialIsPlayable && formatSupport == 3);
    }
}
