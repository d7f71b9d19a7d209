package unnamed;

import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;
import com.alibaba.fastjson2.reader.ObjectReaderImplList;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.grack.nanojson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Function whose mapping is chosen by kind. The input is cast to the type each case expects.
 */
public final class ValueMapper implements Function {
   public final int kind;

   public ValueMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // Cases 0–2 map a DynamicScheme, 3–4 a JsonObject, 8–11 a MediaFormat, and 12–17 and 22–24 a
      // String. Cases 18–21 and 25–28 pass the input through without casting.
      switch (this.kind) {
         case 0:
            return MaterialDynamicColors.W1((DynamicScheme)input);
         case 1:
            return MaterialDynamicColors.P1((DynamicScheme)input);
         case 2:
            return MaterialDynamicColors.h1((DynamicScheme)input);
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
            // Builds a new formatter on every call.
            return new SimpleDateFormat((String)input);
         case 13:
            return ObjectReaderBaseModule.n((String)input);
         case 14:
            return ObjectReaderBaseModule.a((String)input);
         case 15:
            return ObjectReaderBaseModule.f((String)input);
         case 16:
            return ObjectReaderBaseModule.b((String)input);
         case 17:
            return ObjectReaderBaseModule.e((String)input);
         case 18:
            return ObjectReaderBaseModule.g(input);
         case 19:
            return ObjectReaderBaseModule.p(input);
         case 20:
            return ObjectReaderBaseModule.i(input);
         case 21:
            return ObjectReaderBaseModule.j(input);
         case 22:
            return ObjectReaderBaseModule.k((String)input);
         case 23:
            return ObjectReaderBaseModule.l((String)input);
         case 24:
            return ObjectReaderBaseModule.d((String)input);
         case 25:
            return ObjectReaderImplList.k(input);
         case 26:
            return ObjectReaderImplList.i(input);
         case 27:
            return ObjectReaderImplList.m(input);
         case 28:
            return ObjectReaderImplList.e(input);
         // Any kind above 28 returns a read-only view that still reflects later changes to the
         // input collection.
         default:
            return Collections.unmodifiableCollection((Collection)input);
      }
   }
}
