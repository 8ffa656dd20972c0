/*
 * Tests several small helpers directly: HashList's lookup after set and remove, the
 * StringUtilities conversions, the creation and reading of the genre and dance-style XML files in
 * a JUnit temporary directory, and unlocking a HintPanel once its MessageHint is hidden. Each test
 * builds its own objects and shares no state with the others.
 */
package com.solvato.id3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.java.lang.StringUtilities;
import com.solvato.gui.hint.HintPanel;
import com.solvato.gui.hint.MessageHint;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.AnyTypePermission;

import java.io.File;
import java.nio.file.Path;

import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The small tools and test windows (README "Start"), through their own classes. */
class SmallToolsTest {

  @Test
  void hashListKeepsItsLookupInStepWithTheList() {
    // Trace: adding b1 and x2 gives [b1, x2], set(0, "a3") gives [a3, x2], and remove(1) gives
    // [a3]; contains must follow both the replacement and the removal.
    HashList<String> list = new HashList<String>();
    list.add("b1");
    list.add("x2");
    list.set(0, "a3");
    list.remove(1);
    assertEquals(1, list.size());
    assertTrue(list.contains("a3"));
    assertFalse(list.contains("b1"));
    assertFalse(list.contains("x2"));
  }

  @Test
  void stringUtilitiesImplodeAndExplodeAreInverse() {
    int[] values = {100, 23, 23, 2, 1};
    String imploded = StringUtilities.ImplodetoString(values);
    assertEquals("100,23,23,2,1", imploded);
    // Splitting the joined string on "," must give back the same array, repeated value 23
    // included.
    assertArrayEquals(values, StringUtilities.ExplodeToInt(imploded, ","));
    // Each byte becomes two lowercase hex digits with a leading zero: 0 gives 00, -1 gives ff and
    // 16 gives 10.
    assertEquals("00ff10", StringUtilities.toHex(new byte[] {0, -1, 16}));
  }

  @Test
  void genresFileIsCreatedWithTheDefaultList(@TempDir Path dir) {
    File file = dir.resolve("genres.xml").toFile();
    // The file does not exist yet in the fresh directory, so getInstance must write the default
    // list; the length check proves it wrote something.
    Id3Genres genres = Id3Genres.getInstance(file);
    assertTrue(file.length() > 0);
    assertTrue(genres.contains("Discofox"));
    assertEquals("", genres.get(0));
    XStream xstream = new XStream(new DomDriver("UTF-8"));
    xstream.addPermission(AnyTypePermission.ANY);
    // AnyTypePermission lets XStream rebuild any class, and the object read back must equal the
    // instance, so the file holds the full list.
    assertEquals(genres, xstream.fromXML(file));
  }

  @Test
  void danceStylesAreReadFromAnExistingFile(@TempDir Path dir) {
    File file = dir.resolve("dancestyles.xml").toFile();
    Id3DanceStyles saved = Id3DanceStyles.createDefaultDanceStyles();
    saved.add("Test Style");
    // The file exists before getInstance runs, so the added style can only come from reading it
    // rather than from the defaults.
    saved.saveToDisk(file);
    assertTrue(Id3DanceStyles.getInstance(file).contains("Test Style"));
  }

  @Test
  void messageHintClosedByItsOwnButtonUnlocksThePanelBelow() {
    // as in TestHintPanel: the hint's OK hides it
    HintPanel panel = new HintPanel();
    MessageHint hint = new MessageHint(panel);
    panel.showHint(true, false, hint);
    hint.hideHint();
    // Hiding the hint must leave the layer's LockableUI unlocked.
    assertFalse(((LockableUI) panel.getLayer().getUI()).isLocked());
  }
}
