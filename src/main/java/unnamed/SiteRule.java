/*
 * Holds a named rule that Gson fills from the name, hosts, regex, script and exclude keys. The
 * getters swap missing values for empty ones so callers never see null, and rules compare by name
 * alone.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SiteRule {
    @SerializedName("name")
    private String name;

    @SerializedName("hosts")
    private List<String> hosts;

    @SerializedName("regex")
    private List<String> regex;

    @SerializedName("script")
    private List<String> script;

    @SerializedName("exclude")
    private List<String> exclude;

    public SiteRule(String name) {
        this.name = name;
    }

    public final List<String> getExclude() {
        // A missing list yields an immutable empty list, while a present one is returned as it is,
        // so changing it changes this rule.
        return exclude == null ? Collections.emptyList() : exclude;
    }

    public final List<String> getHosts() {
        return hosts == null ? Collections.emptyList() : hosts;
    }

    public final String getName() {
        // Null and empty names both become the empty string, so two unnamed rules are equal.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public final List<String> getRegex() {
        return regex == null ? Collections.emptyList() : regex;
    }

    public final List<String> getScript() {
        return script == null ? Collections.emptyList() : script;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (!(object instanceof SiteRule)) return false;
        // Equality compares only the name and ignores hosts, regex, script and exclude, as does
        // hashCode.
        return getName().equals(((SiteRule)object).getName());
    }

    @Override
    public final int hashCode() {
        return getName().hashCode();
    }
}
