/*
 * Carries List<ChannelInfo> as a runtime type for Gson deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChannelListTypeToken extends TypeToken<List<ChannelInfo>> {
    public ChannelListTypeToken() {}
}
