package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the generic type List<History> at runtime so Gson can deserialize it.
 */
class ListToken extends TypeToken<List<History>> {
    public ListToken() {}
}
