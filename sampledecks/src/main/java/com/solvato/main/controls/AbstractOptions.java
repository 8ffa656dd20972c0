/*
 * Base panel for option pages built on UMLoadingPanel2. Subclasses supply applyChanges,
 * cancelChanges, readState and showIt. initGUI defers to the parent's initGUI and then marks the
 * GUI as created. setupUI sets up a two-row MigLayout with an optional subnavigation docked north.
 * setCardPanel swaps the content shown in the second row, packs the enclosing window and then
 * moves it vertically so it fits the usable area of its screen.
 */
package com.solvato.main.controls;
import com.solvato.main.progress.SubnaviPanel;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

import java.awt.Color;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import javax.swing.SwingWorker;
import org.jdesktop.swingx.JXPanel;


public abstract class AbstractOptions extends UMLoadingPanel2 {
  
  /**
   * Copies the given container's background once, at construction; later background changes on
   * that container are not followed.
   */
  public class CardPanel extends JXPanel {
    public CardPanel(Container comp) {
      this.setBackground(comp.getBackground());
    }
  }

  protected SwingFactory_HC sf;
  protected boolean guiCreated;
  
  protected Logger logger;
  
  protected AbstractOptions() {
    logger = Logger.getAnonymousLogger();
    sf = SwingFactory_HC.getInstance();
  }
  
  private CardPanel currentCard;
  
  public boolean isGuiCreated() {
    return guiCreated;
  }

  public void setGuiCreated(boolean guiCreated) {
    this.guiCreated = guiCreated;
  }
  
  public abstract boolean applyChanges();
  
  public abstract void cancelChanges();
  
  /**
   * Returns a fresh SubnaviPanel on each call, not the one createSubnavi supplied to setupUI.
   */
  public SubnaviPanel getSubnavi() {
    return new SubnaviPanel();
  }
  
  public SwingWorker initGUI(final Runnable... postAction) {
    SwingWorker r = super.initGUI(postAction);
    // The flag is set as soon as super.initGUI returns its worker, whether or not that worker has
    // finished.
    guiCreated = true;
    return r;
  };
  
  public abstract void readState();
  
  public void setCardPanel(CardPanel cardPanel) {
    // Looked up before the swap; it is null while this panel is not in a window, and then neither
    // pack nor repositioning happens.
    Window w = SwingUtilities.getWindowAncestor(this);
    // A null card or the current card leaves the content unchanged, but the window is still
    // repositioned below.
    if (cardPanel != null && cardPanel != currentCard) {
      if (currentCard != null) {
        remove(currentCard);
      }
      currentCard = cardPanel;
      // "cell 0 1" is the second row of the layout from setupUI, the row that grows and aligns its
      // content to the top.
      add(currentCard, "cell 0 1,grow");
      revalidate();
      repaint();
      if (w != null) {
        w.pack();
      }
    }
    
    // keep the window vertically within the usable bounds of its screen
  	if (w != null) {
  	  GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
  	  GraphicsDevice[] screenDevices = localGraphicsEnvironment.getScreenDevices();
  	  if (screenDevices != null) {
    	  for (GraphicsDevice graphicsDevice : screenDevices) {
    	    Rectangle bounds = graphicsDevice.getDefaultConfiguration().getBounds();
    	    // Only a screen containing the window's centre is used; if the centre lies on no
    	    // screen, the window is left where it is.
    	    if (bounds.contains(w.getBounds().getCenterX(), w.getBounds().getCenterY())) {
    	      // The usable bounds are the screen bounds less the screen insets (task bar, menu bar).
    	      java.awt.Insets _in = java.awt.Toolkit.getDefaultToolkit().getScreenInsets(graphicsDevice.getDefaultConfiguration());
    	      Rectangle _max = new Rectangle(bounds.x + _in.left, bounds.y + _in.top, bounds.width - _in.left - _in.right, bounds.height - _in.top - _in.bottom);
    	      Point location = w.getLocation();
              // Example: a screen 1080 high with a 40 bottom inset gives a max Y of 1040, so a
              // 600-high window at y=700 (bottom 1300) moves to y=440.
              if (location.y + w.getHeight() > _max.getMaxY()) {
                location.y = (int) _max.getMaxY() - w.getHeight();
              }
              // Checked after the bottom clamp, so a window taller than the usable area ends with
              // its top edge visible.
              if (location.y < _max.y) {
                location.y = _max.y;
              }
              w.setLocation(location);
    	    }
    	  }
  	  }
  	}
  }
  
  @Override
  protected void setupUI() {
    setLayout(new MigLayout("insets 20, fill", "[grow]", "[][grow, top]"));
    setBackground(UIManager.getColor("Panel.background"));
    // Replaces the UIManager colour set just above with this fixed colour.
    Color c = new Color(15592941);
    setBackground(c);
    setOpaque(true);
    
    // createSubnavi is an overridable hook, and returning null leaves out the north strip.
    SubnaviPanel subnavi = createSubnavi();
    if (subnavi != null) {
      add(subnavi, "growx, dock north");
    }
  }
  protected SubnaviPanel createSubnavi() {
    SubnaviPanel subnav = new SubnaviPanel();
    subnav.setLayout(new MigLayout("insets 0, gap 0", "[]","[]"));
    return subnav;
  }
  
  public abstract void showIt();

}
