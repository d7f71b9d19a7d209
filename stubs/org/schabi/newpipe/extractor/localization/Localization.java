/*
 * Stand-in for NewPipe Extractor's language and country that content is asked for in.
 */
package org.schabi.newpipe.extractor.localization;

import java.util.Locale;

public class Localization {

    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static Localization fromLocale(Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    /** "en" or "en-GB" (the country after a dash). */
    public static Localization fromLocalizationCode(String code) {
        int dash = code.indexOf('-');
        return dash < 0 ? new Localization(code, "") : new Localization(code.substring(0, dash), code.substring(dash + 1));
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
