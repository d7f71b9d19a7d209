/*
 * Gson-mapped subtitle entry that can be built from a web url or a local path and then turned into
 * a Media3 subtitle configuration.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Trans;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class Subtitle {

  @SerializedName("url")
  private String subtitleUrl;
  @SerializedName("name")
  private String subtitleName;
  @SerializedName("flag")
  private int selectionFlag;
  @SerializedName("format")
  private String mimeFormat;
  @SerializedName("lang")
  private String language;

  public Subtitle() {
  }

  public static Subtitle fromPathOrUrl(String input) {
    // Any input that starts with http, https included, is kept as given. Name and MIME type both
    // come from the last path segment, which Uri returns as null when the url has no path.
    if (input.startsWith("http")) {
      Uri uri = Uri.parse(input);
      Subtitle track = new Subtitle();
      track.subtitleUrl = input;
      track.subtitleName = uri.getLastPathSegment();
      track.selectionFlag = C.SELECTION_FLAG_FORCED;
      track.mimeFormat =
              MediaSourceFactory.getSubtitleMimeType(uri.getLastPathSegment());
      return track;
    } else {
      // Local input goes through Path.local and then Path.utf8, and the resolved file's absolute
      // path becomes the url.
      File source = Path.utf8(Path.local(input));
      Subtitle track = new Subtitle();
      track.subtitleName = source.getName();
      track.subtitleUrl = source.getAbsolutePath();
      track.selectionFlag = C.SELECTION_FLAG_FORCED;
      track.mimeFormat =
              MediaSourceFactory.getSubtitleMimeType(source.getName());
      return track;
    }
  }

  public MediaItem.SubtitleConfiguration toSubtitleConfiguration() {
    // Null or empty fields become empty strings, and a flag of 0 becomes SELECTION_FLAG_DEFAULT,
    // so an entry parsed without a flag still carries one.
    Uri uri = Uri.parse(TextUtils.isEmpty(subtitleUrl) ? "" : subtitleUrl);
    return new MediaItem.SubtitleConfiguration.Builder(uri)
            .setLabel(TextUtils.isEmpty(subtitleName) ? "" : subtitleName)
            .setMimeType(TextUtils.isEmpty(mimeFormat) ? "" : mimeFormat)
            .setSelectionFlags(selectionFlag == 0 ? C.SELECTION_FLAG_DEFAULT : selectionFlag)
            .setLanguage(TextUtils.isEmpty(language) ? "" : language)
            .build();
  }

  public void convertNameToTraditional() {
    if (Trans.pass()) return;
    subtitleName = Trans.s2t(subtitleName);
  }
}
