/*
 * One Function class stands in for many small mappers, with the kind fixed at construction
 * selecting the conversion: Material dynamic color values, media_ccc JSON parts and extractors,
 * MediaFormat fields, string-to-type parsers used when reading JSON, and collection builders. Each
 * case casts the input to the type it expects, so a mismatched input throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson2.JSONException;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.grack.nanojson.JsonObject;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public final class ValueMapper implements Function {
   public final int kind;

   public ValueMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // Cases 0–2 map a DynamicScheme, 3–4 a JsonObject, 8–11 a MediaFormat, and 12–17 and 22–24 a
      // String. Cases 18–19 pass the input through, 20 reads epoch milliseconds (a Long), 21 a
      // String, and 25–28 a collection.
      switch (this.kind) {
         case 0:
            // Cases 0–2 are MaterialDynamicColors' last three static lambdas, run through the
            // DynamicColor that holds each.
            return new MaterialDynamicColors().textSecondaryAndTertiaryInverseDisabled().tone.apply((DynamicScheme)input);
         case 1:
            // Cases 1 and 2 read the palette and tone functions of the same DynamicColor.
            return new MaterialDynamicColors().textHintInverse().palette.apply((DynamicScheme)input);
         case 2:
            return new MaterialDynamicColors().textHintInverse().tone.apply((DynamicScheme)input);
         case 3:
            return MediaCCCLiveStreamExtractor.roomsOf((JsonObject)input);
         case 4:
            return MediaCCCLiveStreamExtractor.streamsOf((JsonObject)input);
         case 5:
            return ((StreamInfoItem)input).getUploadDate();
         case 6:
            return new MediaCCCRecentKioskExtractor((JsonObject)input);
         case 7:
            return ((DateWrapper)input).offsetDateTime();
         case 8:
            return MediaFormat.idOf((MediaFormat)input);
         case 9:
            return ((MediaFormat)input).getMimeType();
         case 10:
            return ((MediaFormat)input).getName();
         case 11:
            return ((MediaFormat)input).getSuffix();
         case 12:
            // An invalid pattern throws IllegalArgumentException.
            return new SimpleDateFormat((String)input);
         case 13:
            // Cases 13–24 are ObjectReaderBaseModule's reader and type-convert lambdas and 25–28
            // ObjectReaderImplList's first builders, in the library's source order, written out.
            return URI.create((String)input);
         case 14:
            // Unknown or malformed charset names throw rather than returning null.
            return Charset.forName((String)input);
         case 15:
            return new File((String)input);
         case 16:
            try {
               return new URL((String)input);
            } catch (MalformedURLException ex) {
               throw new JSONException("read URL error", ex);
            }
         case 17:
            return Pattern.compile((String)input);
         case 18:
            return input;
         case 19:
            return input;
         case 20:
            // Null, the text "null" and 0L all give null; otherwise the Long is read as epoch
            // milliseconds in the system zone, so 1000 gives one second past the epoch in local
            // time.
            return input == null || "null".equals(input) || input.equals(0L)
                    ? null
                    : LocalDateTime.ofInstant(Instant.ofEpochMilli((Long)input), ZoneId.systemDefault());
         case 21:
            // Null, "null" and the empty string give null; other text must be a well-formed UUID
            // or UUID.fromString throws IllegalArgumentException.
            return input == null || "null".equals(input) || "".equals(input)
                    ? null
                    : UUID.fromString((String)input);
         case 22:
            // Unknown zone ids throw here, while TimeZone.getTimeZone in kind 23 falls back to GMT
            // instead.
            return ZoneId.of((String)input);
         case 23:
            return TimeZone.getTimeZone((String)input);
         case 24:
            try {
               // A host name may trigger a DNS lookup here; a failed lookup is rethrown as
               // JSONException.
               return InetAddress.getByName((String)input);
            } catch (UnknownHostException e) {
               throw new JSONException("create address error", e);
            }
         case 25:
            // An empty input that is not already an EnumSet throws IllegalArgumentException, since
            // the element type cannot be found.
            return EnumSet.copyOf((Collection)input);
         case 26:
            // Only the first element is kept, so [a, b] gives {a}; an empty list throws
            // IndexOutOfBoundsException.
            return Collections.singleton(((List)input).get(0));
         case 27:
            return Collections.singletonList(((List)input).get(0));
         case 28:
            // Copies into a new array first, so the fixed-size result does not follow later
            // changes to the input.
            return Arrays.asList(((List)input).toArray());
         default:
            // Any kind above 28 or below 0 returns a read-only view, which still reflects changes
            // made to the input.
            return Collections.unmodifiableCollection((Collection)input);
      }
   }
}
