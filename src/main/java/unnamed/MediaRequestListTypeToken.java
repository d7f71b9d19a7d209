/*
 * Captures the generic type List<MediaRequest> so that Gson can deserialize lists of MediaRequest.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MediaRequestListTypeToken extends TypeToken<List<MediaRequest>> {
    public MediaRequestListTypeToken() {}
}
