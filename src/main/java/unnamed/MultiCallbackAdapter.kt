/*
 * Gathers small string, map, logging and crypto-provider helpers in a companion object, next to a
 * class that implements several single-method callback interfaces. The instance methods mostly
 * hand their arguments to another object and return its result. The kind given to the constructor
 * matters only in accept, where it picks which key event is sent to a DRM dispatcher. The helpers
 * share no state; those that take a StringBuilder change the caller's builder in place.
 */
package unnamed

import android.graphics.Canvas
import android.view.SurfaceView

import androidx.media3.common.DebugViewProvider
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import com.rensanix.android.tv.lvdou.AdSdkUtils
import com.rensanix.android.tv.ui.activity.CollectActivity
import com.lzy.okgo.db.ColumnEntity
import com.lzy.okgo.db.TableEntity

import java.lang.reflect.Constructor
import java.util.HashMap

import java9.util.function.ToLongFunction

import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/**
 * No member shown here besides accept reads kind, so two adapters that differ only in kind act the
 * same everywhere else.
 */
class MultiCallbackAdapter(@JvmField val kind: Int) : CacheKeyFactory, AdSdkUtils.Callback, ToLongFunction<Any?>,
    DebugViewProvider, Consumer<Any>,
    DefaultGainProvider.FadeProvider {

    companion object {
        @JvmStatic
        fun scaleOffset(value: Int, origin: Int, scale: Int, offset: Int): Int =
            (value - origin) * scale + offset

        @JvmStatic
        fun withColumn(columnName: String, columnType: String, entity: TableEntity): TableEntity =
            entity.addColumn(ColumnEntity(columnName, columnType))

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String =
            StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun appendHex(value: Int, builder: StringBuilder): String {
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun appendObject(value: Any?, prefix: String): String =
            StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun appendObjectAndString(value: Any?, text: String, builder: StringBuilder): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String =
            first + second + third

        @JvmStatic
        fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

        @JvmStatic
        fun appendOid(prefix: String, oid: ASN1ObjectIdentifier): String =
            StringBuilder(prefix).append(oid).toString()

        @JvmStatic
        fun buildStringBuilder(value: Int, prefix: String, suffix: String): StringBuilder =
            StringBuilder(prefix).append(value).append(suffix)

        /** Registers [algorithmName] with the builder's text as value, then returns a fresh builder. */
        @JvmStatic
        fun registerAlgorithmAndReset(first: String, second: String, algorithmName: String, builder: StringBuilder, provider: ConfigurableProvider): StringBuilder {
            builder.append(first)
            builder.append(second)
            provider.addAlgorithm(algorithmName, builder.toString())
            return StringBuilder()
        }

        /** Registers the builder's text (ending in [oid]) as key, then returns a builder starting with [prefix]. */
        @JvmStatic
        fun registerOidAlgorithm(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithmName: String, prefix: String): StringBuilder {
            builder.append(oid)
            provider.addAlgorithm(builder.toString(), algorithmName)
            return StringBuilder(prefix)
        }

        @JvmStatic
        fun registerAlgorithmWithBuilder(provider: ConfigurableProvider, name: String, className: String, prefix: String): StringBuilder {
            provider.addAlgorithm(name, className)
            return StringBuilder(prefix)
        }

        @JvmStatic
        fun checkedIterator(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun putPair(value: Int, map: HashMap<String, Int>, key: String, secondValue: Int, secondKey: String) {
            map.put(key, value)
            map.put(secondKey, secondValue)
        }

        /** Restores the canvas inside the inline-function finally markers. */
        @JvmStatic
        fun restoreCanvas(canvas: Canvas, finallyStartDepth: Int, saveCount: Int, finallyEndDepth: Int) {
            InlineMarker.finallyStart(finallyStartDepth)
            canvas.restoreToCount(saveCount)
            InlineMarker.finallyEnd(finallyEndDepth)
        }

        @JvmStatic
        fun logWarning(prefix: String, message: String, tag: String) {
            Log.w(tag, StringBuilder(prefix).append(message).toString())
        }

        @JvmStatic
        fun appendAndRegister(first: String, second: String, algorithmName: String, builder: StringBuilder, provider: ConfigurableProvider) {
            builder.append(first)
            builder.append(second)
            provider.addAlgorithm(algorithmName, builder.toString())
        }

        @JvmStatic
        fun appendOidAndRegister(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithmName: String) {
            builder.append(oid)
            provider.addAlgorithm(builder.toString(), algorithmName)
        }

        @JvmStatic
        fun registerOidWithSuffix(provider: ConfigurableProvider, prefix: String, suffix: String, name: String, oid: ASN1ObjectIdentifier) {
            provider.addAlgorithm(name, oid, prefix + suffix)
        }
    }

    override fun accept(value: Any) {
        // Any value that is not an EventDispatcher fails the cast with a ClassCastException before
        // kind is checked.
        val dispatcher = value as DrmSessionEventListener.EventDispatcher
        // Kind 25 reports removed keys; every other kind reports restored keys.
        when (kind) {
            25 -> dispatcher.drmKeysRemoved()
            else -> dispatcher.drmKeysRestored()
        }
    }

    override fun getGainFactorAt(position: Long, duration: Long): Float =
        DefaultGainProvider.FADE_OUT_EQUAL_POWER.getGainFactorAt(position, duration)

    override fun onEvent(eventId: Int) {
        // The event id is forwarded unchanged.
        CollectActivity.onAdSdkEvent(eventId)
    }

    // The mapper of Collectors.counting(): each element counts one.
    override fun applyAsLong(value: Any?): Long = 1L

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView =
        SurfaceViewProvider.createSurfaceView(width, height)

    /**
     * Key building for the DataSpec is left to CacheKeyResolver.
     */
    override fun buildCacheKey(spec: DataSpec): String = CacheKeyResolver.resolveCacheKey(spec)
}
