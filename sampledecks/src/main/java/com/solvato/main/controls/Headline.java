/*
 * A left-aligned, opaque label with a 10 px left inset. Each constructor passes its arguments to
 * the superclass and then applies the same settings through init, so all six constructors give the
 * same look.
 */
package com.solvato.main.controls;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;

public class Headline extends AntialiasedLabel {

  /**
   * Every constructor calls this after super, so LEFT overrides any horizontalAlignment passed in.
   * Opaque so the background is painted.
   */
  protected void init() {
    setHorizontalAlignment(JLabel.LEFT);
    // Only the left side gets space, so text keeps 10 px off the edge of the painted background.
    setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
    setOpaque(true);
  }
  
  public Headline() {
    super();
    init();
  }

  public Headline(Icon image) {
    super(image);
    init();
  }

  public Headline(String text) {
    super(text);
    init();
  }

  public Headline(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    init();
  }

  public Headline(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
    init();
  }

  public Headline(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
    init();
  }

}
