/*
 * Small media and locale helpers: an equality check with its arguments reversed, an empty method
 * and a CryptoInfo pattern factory.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.LocaleList;

public final class CodecHelper {
    public static boolean localeEquals(Object thiz, LocaleList other) {
        // Calls equals on other, so a null other throws NullPointerException, while a null thiz
        // just yields false.
        return other.equals(thiz);
    }

    public static void noop() {
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
