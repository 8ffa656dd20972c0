/*
 * Paints a button from nine-slice painters stretched to its size, with its label drawn by a
 * TextPainter. updateImages renders each painter that is set into a bitmap only when the size
 * changes and is positive. paint calls it whenever the component's size differs from the cached
 * one, then picks the bitmap for the button's state. installDefaults must run first: it stores the
 * button, which every other method needs, and creates the text painter that the three property
 * listeners keep in step with the button's text, foreground and font.
 */
package com.solvato.ui;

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

public class UMStretchableButtonUI extends UMToggleButtonUI implements ComponentListener {
	private static boolean debugEnabled = false;
	private Insets padding;
	AbstractButton button;
	/**
	 * The size the bitmaps were last rendered for; it starts at 0x0 so the first positive size
	 * renders.
	 */
	private Dimension lastSize = new Dimension(0, 0);
	BufferedImage normalImage;
	BufferedImage selectedImage;
	BufferedImage rolloverImage;
	private BufferedImage disabledImage;
	private boolean sizeDirty = false;
	TextPainter textPainter;
	NineSliceImage normalPainter;
	NineSliceImage selectedPainter;
	NineSliceImage rolloverPainter;
	private NineSliceImage disabledPainter;
	private int extraOffset = 0;
	private Insets extraInsets = new Insets(0, 0, 0, 0);
	private FontListener fontListener;
	private ForegroundListener foregroundListener;
	private TextListener textListener;
	private float fadeStart = 0f;
	private float fadeEnd = 0f;
	private float fadeLevel = 0f;
	
	public UMStretchableButtonUI() {
		padding = new Insets(10, 10, 10, 10);
	}
	
	@Override
	public void componentResized(ComponentEvent e) {
		updateImages(false);
	}
	
	@Override
	public void componentMoved(ComponentEvent e) {}
	
	@Override
	public void componentShown(ComponentEvent e) {}
	
	@Override
	public void componentHidden(ComponentEvent e) {}
	
	/**
	 * A zero or negative size renders nothing but is still recorded, so the next positive size
	 * counts as a change.
	 */
	private void updateImages(boolean forceUpdate) {
		if (button == null) {
			return;
		}
		
		Dimension size = button.getSize();
		
		if (size.width != lastSize.width || size.height != lastSize.height) {
			
			if (size.width > 0 && size.height > 0) {
				if (this.normalPainter != null) {
					this.normalImage = this.normalPainter.render(size);
				}
				
				if (this.selectedPainter != null) {
					this.selectedImage = this.selectedPainter.render(size);
				}
				
				if (this.rolloverPainter != null) {
					this.rolloverImage = this.rolloverPainter.render(size);
				}
				
				if (this.disabledPainter != null) {
					this.disabledImage = this.disabledPainter.render(size);
				}
			}
		}
		
		lastSize = new Dimension(size.width, size.height);
	}
	
	@Override
	public Dimension getPreferredSize(JComponent c) {
		// Adds the margin and the extra insets on both sides to the base size. With a base of
		// 80x24, a margin of 2 all round and zero extra insets, the result is 84x28.
		Dimension rv = super.getPreferredSize(c);
		AbstractButton b = button;
		
		// Before install, button is null and the given component is used instead.
		if (b == null) {
			b = (AbstractButton) c;
		}
		
		if (b != null) {
			Insets margin = b.getMargin();
			
			if (margin != null) {
				rv.width += margin.left + margin.right + this.extraInsets.left
						+ this.extraInsets.right;
				rv.height += margin.top + margin.bottom + this.extraInsets.top
						+ this.extraInsets.bottom;
			}
		}
		
		return rv;
	}
	
	@Override
	public void installDefaults(AbstractButton b) {
		// The parent's installDefaults is not called, so its icon loading does not run here; the
		// look comes from the painters.
		button = b;
		
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setFocusPainted(false);
		
		logger.finer("Loading Images...");
		
		URL normal = normalUrl;
		URL pressed = pressedUrl;
		URL selected = selectedUrl;
		URL disabledSelected = disabledSelectedUrl;
		URL rolloverSelected = rolloverUrl;
		
		b.setRolloverEnabled(false);
		normal = normalUrl;
		selected = selectedUrl;
		rolloverSelected = rolloverUrl;
		
		URL disabled = disabledUrl;
		Dimension size = null;
		// normalPainter must be set by now, because it is read without a null check; its source
		// size becomes the button's size and preferred size.
		if ((size = normalPainter.getSourceSize()) != null) {
			button.setSize(size);
			button.setPreferredSize(button.getSize());
		}
		// Created with the button's current colour and font; the listeners installed later keep it
		// updated.
		textPainter = new TextPainter();
		textPainter.setFillPaint(button.getForeground());
		textPainter.setFont(button.getFont());
		updateText();
		
		// get text insets:
		if (button.getBorder() != null) {
			// The border's insets become the text insets even though the border itself is not
			// painted.
			textPainter.setInsets(button.getBorder().getBorderInsets(b));
		}
		updateImages(false);
	}
	
	void updateText() {
		String str = (button).getText();
		
		textPainter.setText(str);
	}
	
	@Override
	protected void installListeners(AbstractButton b) {
		super.installListeners(b);
		textListener = new TextListener(this);
		foregroundListener = new ForegroundListener(this);
		fontListener = new FontListener(this);
		b.addPropertyChangeListener("text", textListener);
		b.addPropertyChangeListener("foreground", foregroundListener);
		b.addPropertyChangeListener("font", fontListener);
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		
		if (button == null) {
			return; // don't paint if button fields are uninitialized
		}
		
		// Catches resizes that componentResized did not report, so they still re-render here.
		if (c.getWidth() != lastSize.width || c.getHeight() != lastSize.height) {
			updateImages(false);
		}
		
		Graphics2D g2d = (Graphics2D) g;
		
		// paint images:
		if (!button.isEnabled()) {
			if (this.disabledImage != null) {
				g2d.drawImage(disabledImage, null, 0, 0);
			}
		} else {
			// Pressed shares the selected bitmap. Rollover applies only when neither is set, and a
			// missing bitmap means nothing is drawn for that state.
			if (button.getModel().isSelected() || button.getModel().isPressed()) {
				if (this.selectedImage != null) {
					g2d.drawImage(this.selectedImage, null, 0, 0);
				}
			} else {
				if (button.getModel().isRollover() && rolloverImage != null) {
					g2d.drawImage(rolloverImage, null, 0, 0);
				} else if (normalImage != null) {
					g2d.drawImage(normalImage, null, 0, 0);
				}
			}
		}
		
		// paint text inside the margin and the extra insets:
		if (button.getMargin() != null && textPainter != null) {
			JComponent comp = c;
			UMStretchableButtonUI owner = this;
			Rectangle textBounds = new Rectangle();
			textBounds.width = comp.getWidth() - owner.button.getMargin().left
					- owner.extraInsets.left - owner.button.getMargin().right
					- owner.extraInsets.right;
			textBounds.height = comp.getHeight() - owner.button.getMargin().top
					- owner.extraInsets.top - owner.button.getMargin().bottom
					- owner.extraInsets.bottom;
			textBounds.x = owner.button.getMargin().left + owner.extraInsets.left;
			textBounds.y = owner.button.getMargin().top + owner.extraInsets.top;
			Rectangle bounds = textBounds;
			// Translating lets the painter work from 0,0 in a box the size of the text area;
			// translating back restores the coordinates for later painting.
			g2d.translate(bounds.x, bounds.y);
			textPainter.paint(g2d, null, bounds.width, bounds.height);
			g2d.translate(-bounds.x, -bounds.y);
		}
		// Recorded after painting, so the next paint re-renders only on a new size.
		lastSize = c.getSize();
	}
	
	@Override
	protected void uninstallListeners(AbstractButton b) {
		super.uninstallListeners(b);
		// Removes the same instances added in installListeners, matched by property name.
		b.removePropertyChangeListener("font", fontListener);
		b.removePropertyChangeListener("text", textListener);
		b.removePropertyChangeListener("foreground", foregroundListener);
	}

	static final class TextListener implements PropertyChangeListener {
		private UMStretchableButtonUI owner;
	
		TextListener( UMStretchableButtonUI owner ) {
			this.owner = owner;
		}
	
		@Override
		public final void propertyChange( PropertyChangeEvent evt ) {
			owner.updateText();
		}
	}

	static final class ForegroundListener implements PropertyChangeListener {
	
		private UMStretchableButtonUI owner;
	
		ForegroundListener( UMStretchableButtonUI owner ) {
			this.owner = owner;
		}
	
		@Override
		public final void propertyChange( PropertyChangeEvent evt ) {
			// The new value becomes the text fill, so a foreground change recolours the label.
			owner.textPainter.setFillPaint( (Paint) evt.getNewValue() );
		}
	}

	static final class FontListener implements PropertyChangeListener {
	
		private UMStretchableButtonUI owner;
	
		FontListener( UMStretchableButtonUI owner ) {
			this.owner = owner;
		}
	
		@Override
		public final void propertyChange( PropertyChangeEvent evt ) {
			owner.textPainter.setFont( (Font) evt.getNewValue() );
			owner.updateText();
		}
	}
}
