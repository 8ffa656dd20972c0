/*
 * Checks CryptoLibrary.isRunningFromJar against two faked java.class.path values, one per test,
 * and puts the real value back after each test so that later tests see the true class path.
 */
package com.solvato.sampledecks.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The start rule: the program runs only when its own jar comes first on the class path. */
class CryptoLibraryTest {

    /**
     * Read when the test instance is built, before any test changes the property; JUnit builds a
     * fresh instance for each test method.
     */
    private final String classPath = System.getProperty("java.class.path");

    @AfterEach
    void restore() {
        System.setProperty("java.class.path", classPath);
    }

    @Test
    void programJarFirstOnClassPathIsAccepted() {
        System.setProperty("java.class.path", "/opt/app/SampleDecks.jar" + File.pathSeparator + "/opt/app/lib/swingx-1.6.1.jar");
        assertFalse(CryptoLibrary.isRunningFromJar());
    }

    @Test
    void anotherJarBeforeTheProgramJarIsRefused() {
        System.setProperty("java.class.path", "/tmp/patch.jar" + File.pathSeparator + "/opt/app/SampleDecks.jar");
        assertTrue(CryptoLibrary.isRunningFromJar());
    }
}
