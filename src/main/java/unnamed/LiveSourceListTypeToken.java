package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The anonymous subclass keeps the List<LiveSource> generic type so Gson can deserialize it.
 */
class LiveSourceListTypeToken extends TypeToken<List<LiveSource>> {

    public LiveSourceListTypeToken() {

    }

}
