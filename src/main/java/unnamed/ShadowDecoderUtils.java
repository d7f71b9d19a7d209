/*
 * Sets ImageDecoder allocators and clears BottomAppBar outline shadow colors.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ShadowDecoderUtils {
    public static void useHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps are immutable and live in graphics memory, so their pixels cannot be
        // read or edited directly.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
    
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    
    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Transparent removes the ambient shadow's tint; the spot color is set separately.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }
    
    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
