/*
 * Overrides only newBundle; ResourceBundle.getBundle still decides which candidates to try and in
 * what order, calling this once per candidate and format.
 */
package com.solvato.i18n.control;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Loads properties bundles as UTF-8 text. Class bundles and the rest of the lookup are left to
 * ResourceBundle.Control.
 */
public class BundleControl extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException {
        if (!"java.properties".equals(format)) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }
        // E.g. base name "messages" with locale de_DE gives "messages_de_DE.properties".
        String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
        URL url = loader.getResource(resourceName);
        if (url == null) {
            // Returning null tells ResourceBundle that this candidate does not exist, so it moves
            // on to the next one.
            return null;
        }
        URLConnection connection = url.openConnection();
        // On reload the connection bypasses cached content, so an edited file is read anew.
        if (reload) {
            connection.setUseCaches(false);
        }
        // The bundle reads all entries in its constructor, so the stream can be closed as soon as
        // it returns.
        try (InputStream stream = connection.getInputStream()) {
            return new PropertyResourceBundle(new InputStreamReader(stream, StandardCharsets.UTF_8));
        }
    }
}
