package unnamed;

import android.text.TextUtils;

import com.github.catvod.utils.Json;
import com.rensanix.android.tv.impl.Callback;

import java9.util.function.Consumer;

/**
 * One class for several small callbacks; kind picks what it does and what owner and item hold.
 * Kind 2 passes a value to two consumers in turn (owner, then item). Kind 22 hears whether the
 * config (owner) changed on its server: a change, or no stored JSON, loads it again; otherwise the
 * stored JSON is parsed. Either way the callback (item) hears the outcome.
 */
public final class ConfigCallback implements BooleanCallback, Consumer {
    public final Object owner;
    public final Object item;
    public final int kind;

    public ConfigCallback(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    /**
     * Neither method looks at kind. A caller built for kind 2 must call accept, and one built for
     * kind 22 must call onResult. Otherwise the casts throw ClassCastException.
     */
    @Override
    public void accept(Object value) {
        ConsumerChains.acceptBoth((Consumer) owner, (Consumer) item, value);
    }

    @Override
    public void onResult(boolean changed) {
        AppConfig config = (AppConfig) owner;
        Callback callback = (Callback) item;
        // getAsJsonObject throws when the stored JSON is not an object.
        if (changed || TextUtils.isEmpty(config.config.getJson())) config.loadConfig(callback);
        else config.parseConfig(Json.parse(config.config.getJson()).getAsJsonObject(), callback);
    }
}
