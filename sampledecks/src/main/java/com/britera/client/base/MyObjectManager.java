/*
 * Jackson ObjectMapper that accepts loose JSON: unknown properties are ignored instead of failing,
 * and a lone value is accepted where an array or collection is expected. Each of the four
 * constructors calls super and then sets the same two features, so every construction path ends
 * with both settings.
 */
package com.britera.client.base;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;

import java.util.logging.Logger;

public class MyObjectManager extends ObjectMapper {

    private Logger logger = Logger.getLogger(getClass().getName());

    public MyObjectManager() {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // With this on, a lone object such as {"id":1} read into an array type becomes a
        // one-element array rather than an error.
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

    public MyObjectManager(JsonFactory jsonFactory) {
        super(jsonFactory);
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

    public MyObjectManager(ObjectMapper src) {
        // The copy constructor first takes the source mapper's configuration; the two configure
        // calls after it override whatever the source had for these features.
        super(src);
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

    public MyObjectManager(JsonFactory jsonFactory, DefaultSerializerProvider defaultSerializerProvider, DefaultDeserializationContext defaultDeserializationContext) {
        super(jsonFactory, defaultSerializerProvider, defaultDeserializationContext);
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

}
