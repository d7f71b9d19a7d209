package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps the List<Config> element type through erasure when parsing.
 */
class ConfigListToken extends TypeToken<List<Config>> {
    /**
     * new ConfigListToken().getType() gives Gson the full List<Config> type.
     */
    public ConfigListToken() {
    }
}
