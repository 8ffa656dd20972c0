/*
 * Skins a toggle button with stretchable nine-patch images and a painted label. installDefaults
 * builds a NinePatchImage for each supplied URL, sizes the button to the normal image and sets up
 * a TextPainter from the button's foreground, font and text. updateImages re-renders each existing
 * painter at the button's size when that size changes; componentResized and paint both call it.
 * paint then chooses an image from the button model's state and draws the text inside the margin
 * plus the extra insets. Three property listeners keep the text painter's text, colour and font in
 * step with the button.
 */
package com.dravelia.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.jdesktop.swingx.painter.TextPainter;

public class UMStretchableButtonUI extends UMToggleButtonUI implements ComponentListener{
  
  private static boolean imagesLoaded= false;
  
  private Insets borderInsets;

  private AbstractButton button;

  /**
   * The size the images were last rendered for; it starts at 0x0, so the first positive size
   * always triggers rendering.
   */
  private Dimension lastSize= new Dimension(0,0);

  private BufferedImage normalImage, pressedImage, rolloverImage, disabledImage;

  private boolean painting= false;

  TextPainter textPainter;

  private NinePatchImage normalPainter, pressedPainter, rolloverPainter, disabledPainter;

  private Rectangle bounds;

  /**
   * Copied into each painter's tileMode when the painters are created.
   */
  private int tileMode= 0;

  /**
   * Added to the margin for both preferred size and text area; zero unless setMarginOffset is
   * called.
   */
  private Insets extraInsets= new Insets(0, 0, 0, 0);

  private FontListener fontListener;

  private ForegroundListener foregroundListener;

  private TextListener textListener;
  
  private float ratioX= 0f;

  private float ratioY= 0f;

  private float ratioZ= 0f;
  
  public UMStretchableButtonUI() {
    // The default nine-patch insets are 10 pixels on each side, unless setInsets is called before
    // installation.
    borderInsets = new Insets(10, 10, 10, 10);
  }

  @Override
  public final void setIconUrl(URL pResource) {
    iconUrl = pResource;
  }

  @Override
  public final void setPressedUrl(URL pResource) {
    pressedUrl = pResource;
  }

  @Override
  public final void setSelectedUrl(URL pResource) {
    selectedUrl = pResource;
  }

  /**
   * The nine-patch border insets; read when the UI is installed.
   */
  public final void setInsets(Insets pInsets) {
    borderInsets = pInsets;
  }

  /**
   * The area of the images that is drawn unscaled; read when the UI is installed.
   */
  public final void setStaticArea(Rectangle pStaticArea) {
    bounds = pStaticArea;
  }

  /**
   * The value must be non-null, because getPreferredSize and paint read its fields directly.
   */
  public final void setMarginOffset(Insets pInsets) {
    extraInsets = pInsets;
  }

  public void componentResized(ComponentEvent arg0) {
    updateImages(false);
  }

  public void componentMoved(ComponentEvent arg0) {
  }

  public void componentShown(ComponentEvent arg0) {
  }

  public void componentHidden(ComponentEvent arg0) {
  }

  /**
   * Renders only when the size differs from lastSize and both sides are positive, so a change from
   * 0x0 to 80x24 renders and a repaint at 80x24 does not. lastSize is stored even for an empty
   * size, so the next positive size still renders.
   */
  private void updateImages(boolean pForce) {
    Dimension size = button.getSize();

    if (size.width != lastSize.width || size.height != lastSize.height) {
      if (size.width > 0 && size.height > 0 ) {

          if (normalPainter != null)
            normalImage = normalPainter.renderImage(size);
          if (pressedPainter != null)
            pressedImage = pressedPainter.renderImage(size);
          if (rolloverPainter != null)
            rolloverImage = rolloverPainter.renderImage(size);
          if (disabledPainter != null)
            disabledImage = disabledPainter.renderImage(size);
      }

    }
    lastSize = size;
  }

  @Override
  public Dimension getPreferredSize(JComponent pComponent) {
    // Adds the margin and the extra insets on both sides to the inherited size; margin 2 and extra
    // 3 on the left and on the right add 10 to the width. If the margin is null, the extra insets
    // are skipped as well.
    Dimension s = super.getPreferredSize(pComponent);
    Insets buttonInsets;
    if ((buttonInsets = button.getMargin()) != null) {
      s.width += buttonInsets.left + buttonInsets.right + extraInsets.left
          + extraInsets.right;
      s.height += buttonInsets.top + buttonInsets.bottom + extraInsets.top
          + extraInsets.bottom;
    }

    return s;
  }

  @Override
  public void installDefaults(AbstractButton pTarget) {
    button = pTarget;

    // The images replace the look-and-feel background, border and focus ring, so each of these is
    // switched off.
    button.setContentAreaFilled(false);
    button.setOpaque(false);
    button.setBorderPainted(false);
    button.setFocusPainted(false);

    /* load images */
    logger.finer("Loading Images...");

    if (iconUrl != null) {
      logger.finer("Loading Button Image nonpressed from " + iconUrl);
    }
    if (pressedUrl != null) {
      logger.finer("Loading Button Image pressed from " + pressedUrl);
    }
    if (selectedUrl != null) {
      logger.finer("loading Button Image selected from " + selectedUrl);
    }
    // Rollover stays disabled without a rollover URL, so the model never reports rollover and
    // paint falls through to the normal image.
    if (rolloverUrl == null) {
      button.setRolloverEnabled(false);
    } else {
      logger.finer("loading Button Image focus from " + rolloverUrl);
      button.setRolloverEnabled(true);
    }

    if (iconUrl != null) {
      /* create normal image painter */
      normalPainter = new NinePatchImage(button, borderInsets,
          bounds);
      normalPainter.tileMode= tileMode;
      normalPainter.loadImage(iconUrl);
    }

    // selectedUrl feeds the pressed painter, and paint shows its image for both the pressed and
    // the selected state.
    if (selectedUrl != null) {
      /* create pressed image painter */
      pressedPainter = new NinePatchImage(button, borderInsets,
          bounds);
      pressedPainter.tileMode= tileMode;
      pressedPainter.loadImage(selectedUrl);
    }

    if (rolloverUrl != null) {

      rolloverPainter = new NinePatchImage(button, borderInsets,
          bounds);
      rolloverPainter.tileMode= tileMode;
      rolloverPainter.loadImage(rolloverUrl);
    }

    Dimension buttonSize;
    /* resize button */
    if (normalPainter != null && (buttonSize = normalPainter.getImageSize()) != null) {
      button.setSize(buttonSize);
      button.setPreferredSize(button.getSize());
    }

    /* draw text */
    textPainter = new TextPainter();
    // Starts from the button's current foreground and font; the listeners installed later keep
    // these up to date.
    textPainter.setFillPaint(button.getForeground());
    textPainter.setFont(button.getFont());

    updateText();
    // The border insets go to the text painter as well as the margin offset that paint applies.
    if (button.getBorder() != null)
      textPainter.setInsets(button.getBorder().getBorderInsets(pTarget));

    // Renders at once if the button already has a positive size, since lastSize is still 0x0 here.
    updateImages(false);

  }

  final void updateText() {
    String text = button.getText();
    textPainter.setText(text);
  }

  @Override
  protected void installListeners(AbstractButton pTarget) {
        super.installListeners(pTarget);

        // Each listener holds this UI as its owner; uninstallListeners removes them under the same
        // property names.
        textListener = new TextListener(this);
        foregroundListener = new ForegroundListener(this);
        fontListener = new FontListener(this);

        pTarget.addPropertyChangeListener("text", textListener);
        pTarget.addPropertyChangeListener("foreground", foregroundListener);
        pTarget.addPropertyChangeListener("font", fontListener);
  }

  @Override
  public void paint(Graphics pGraphics, JComponent pTarget) {
    // Nothing is drawn until installDefaults has stored the button.
    if (button == null)
      return;
    /* images need to be resized? */

    if (pTarget.getWidth() != lastSize.width
        || pTarget.getHeight() != lastSize.height) {
          updateImages(false);
    }

    Graphics2D g2g = (Graphics2D) pGraphics;
    
    
    /* draw images */
      if (button.isEnabled()) {
        // regular paint
        if (button.getModel().isPressed()
            || button.getModel().isSelected()) {
          // A pressed or selected button shows only the pressed image; if that image is missing,
          // nothing is drawn instead of the normal image.
          if (pressedImage != null) {
            g2g.drawImage(pressedImage, null, 0, 0);
          }
        } else {
          // Rollover wins only when its image exists; otherwise the normal image is drawn.
          if (button.getModel().isRollover()
              && rolloverImage != null) {
            g2g.drawImage(rolloverImage, null, 0, 0);
          } else if(normalImage != null){
            g2g.drawImage(normalImage, null, 0, 0);
          }
        }
      } else {
        // disabled paint
        if (disabledImage != null) 
          g2g.drawImage(disabledImage, null, 0, 0);
      }

    // The label is painted only when the button has a margin.
    if (button.getMargin() != null) {
      Rectangle textRect = new Rectangle();
      // The text area is the component size minus the margin and extra insets; width 100 with
      // margin 5 and extra 2 on each side gives 86, starting at x 7.
      textRect.width = pTarget.getWidth() - button.getMargin().left
          - extraInsets.left - button.getMargin().right
          - extraInsets.right;
      textRect.height = pTarget.getHeight() - button.getMargin().top
          - extraInsets.top - button.getMargin().bottom
          - extraInsets.bottom;

      textRect.x = button.getMargin().left + extraInsets.left;
      textRect.y = button.getMargin().top + extraInsets.top;
      // The TextPainter paints from the origin, so the graphics are shifted to the text area and
      // shifted back afterwards, which keeps later drawing on this Graphics in place.
      g2g.translate(textRect.x, textRect.y);
      textPainter.paint(g2g, null, textRect.width, textRect.height);
      g2g.translate(-textRect.x, -textRect.y);
    }

    // Recording the painted size lets the next paint at the same size skip re-rendering.
    lastSize = pTarget.getSize();
  }

  @Override
  protected void uninstallListeners(AbstractButton pTarget) {
    super.uninstallListeners(pTarget);

    /* removing listeners */

    pTarget.removePropertyChangeListener("font", fontListener);
    pTarget.removePropertyChangeListener("text", textListener);
    pTarget.removePropertyChangeListener("foreground",
        foregroundListener);
  }
  

  /**
   * Listen to text changes in the button.
   */
  static final class TextListener implements PropertyChangeListener {
  	private UMStretchableButtonUI owner;

  	TextListener(UMStretchableButtonUI pParent) {
  		owner = pParent;
  	}

  	public final void propertyChange(PropertyChangeEvent arg0) {
  		owner.updateText();
  	}
  }

  /**
   * Listen to foreground changes in the button.
   */
  static final class ForegroundListener implements PropertyChangeListener {
  	private UMStretchableButtonUI owner;

  	ForegroundListener(UMStretchableButtonUI pParent) {
  		owner = pParent;
  	}

  	public final void propertyChange(PropertyChangeEvent arg0) {
  		// The new value is used directly as the fill paint; a foreground change carries a Color.
  		owner.textPainter.setFillPaint((Paint) arg0.getNewValue());
  	}
  }

  /**
   * Listen to font changes in the button.
   */
  static final class FontListener implements PropertyChangeListener {
  	private UMStretchableButtonUI owner;

  	FontListener(UMStretchableButtonUI pParent) {
  		owner = pParent;
  	}

  	public final void propertyChange(PropertyChangeEvent arg0) {
  		// The text is set again after the font change, so the painter lays out the current label
  		// with the new font.
  		owner.textPainter.setFont((Font) arg0.getNewValue());
  		owner.updateText();
  	}
  }
}
