/*
 * Wraps a Locale so that equality and hashing follow the locale, which lets a combo box find the
 * entry for a given locale.
 */
package com.solvato.util;

import java.util.Locale;

/**
 * A locale as an entry of a language combo box: shown by its name in its own language, equal to
 * another entry of the same locale.
 */
public class UMLocale {

    private final Locale locale;

    /**
     * locale must not be null, since equals, hashCode and toString all use it.
     */
    public UMLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UMLocale && locale.equals(((UMLocale) obj).locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    @Override
    public String toString() {
        // Example: the French locale shows as français.
        return locale.getDisplayLanguage(locale);
    }
}
