package com.solvato.main.view.swingcomponents;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import com.solvato.gui.util.EditMenus;

/**
 * Additional MouseListener is used to implement multiFireAction.
 */
public class UMJButton 
	extends JButton
	implements MouseListener {


	private static final Logger logger =
		Logger.getLogger( UMJButton.class.getName() );
	
	/**
	 * Action commands fired repeatedly while a multi-fire button is held; any button other than
	 * the right one counts as left.
	 */
	public final static String ACTION_COMMAND_MULTIFIRE_LEFT_BUTTON = "multifire_left_button";
	public final static String ACTION_COMMAND_MULTIFIRE_RIGHT_BUTTON = "multifire_right_button";
	
	protected String shortcutString = null;
	protected String actionName;
	protected boolean enableMultiFire = false;
	/**
	 * Both values are read only when the timer is created in setEnableMultiFire, so changing them
	 * afterwards has no effect.
	 */
	protected int multiFireInitialDelay = 500;
	protected int multiFireFrequency = 120;
	protected String componentparams;
	
	private Timer timer = null;
	boolean isRightMouseButton;
	
	/**
	 * Set by setIsSkinnedButton().
	 */
	private boolean skinnedButton = false;
	
	/**
	 * Only this constructor makes the button non-focusable.
	 */
	public UMJButton() {
		super();
		
		this.setFocusable(false);
	}

	public UMJButton(Action a) {
		super(a);
	}

	public UMJButton(String text) {
		super(text);
	}

	public UMJButton(Icon icon) {
		super(icon);
	}

	public UMJButton(String text, Icon icon) {
		super(text, icon);
	}
	
	public String getComponentparams() {
		return componentparams;
	}

	public void setComponentparams(String componentparams) {
		this.componentparams = componentparams;
	}


	public boolean isEnableMultiFire() {
		return this.enableMultiFire;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Read by the timer on every tick to pick the right or left action command.
		this.isRightMouseButton = SwingUtilities.isRightMouseButton(e);
		// Runs as a listener registered by setEnableMultiFire(true), which creates the timer
		// first.
		this.timer.start();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		this.timer.stop();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Simulates pressing or releasing the mouse button on this Button.
	 * 
	 * @param selected if true only press, if false only release mouse button
	 */
	public void doClick(boolean selected) {
		MouseEvent me;
		if (selected) {
			me = new MouseEvent(	this,
									MouseEvent.MOUSE_PRESSED,
									System.currentTimeMillis(),
									0,
									1,
									1,
									1,
									false,
									MouseEvent.BUTTON1);
		} else {
			me = new MouseEvent(	this,
									MouseEvent.MOUSE_RELEASED,
									System.currentTimeMillis(),
									0,
									1,
									1,
									1,
									false,
									MouseEvent.BUTTON1);
		}
		// The events go through processMouseEvent, so registered mouse listeners, including the
		// multi-fire listener, receive them.
		this.processMouseEvent(me);
	}
	
	@Override
	public void setMaximumSize(Dimension maximumSize) {
		// A null size is logged with a stack trace but still passed on.
		if (maximumSize == null) {
			logger.warning("call setMaximumSize(null) : " + this.getName());
			Thread.dumpStack();
		}
		
		super.setMaximumSize(maximumSize);
	}


	/*
	 * Recovers from a NullPointerException raised by an inconsistent
	 * maximum size state.
	 */
	@Override
	public Dimension getMaximumSize() {
		if (this.isMaximumSizeSet()) {
			try {
				return super.getMaximumSize();
			} catch(NullPointerException e) {
				logger.warning("Recovered from inconsistent MaximumSize state in UMJButton.");
				// 0x7fff is 32767 per side; the value is stored so the next call does not throw
				// again.
				Dimension fixDim = new Dimension(0x7fff, 0x7fff);
				this.setMaximumSize(fixDim);
				return fixDim;
			}
		} else {
			return super.getMaximumSize();
		}
	}


	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		// Hints are added only when "um.antialiased" is true in the UIManager.
		if (UIManager.getBoolean("um.antialiased")) {
		  g2d.addRenderingHints(UMUIManager_AC.renderingHints);
		}
		super.paintComponent(g2d);
	}


	public void setEnableMultiFire(boolean enableMultiFire) {
		this.enableMultiFire = enableMultiFire;
		// The timer is created once; later calls only add or remove the mouse listener.
		if (timer == null) {
			timer = new Timer(this.multiFireFrequency, 
					new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							ActionEvent ev;
							if (UMJButton.this.isRightMouseButton) {
								ev = new ActionEvent(UMJButton.this.getMySelf(), 
										(int) System.currentTimeMillis(), 
										ACTION_COMMAND_MULTIFIRE_RIGHT_BUTTON);
							} else {
								ev = new ActionEvent(UMJButton.this.getMySelf(), 
										(int) System.currentTimeMillis(), 
										ACTION_COMMAND_MULTIFIRE_LEFT_BUTTON);
							}
							UMJButton.this.getMySelf().fireActionPerformed(ev);
						}
					});
			timer.setInitialDelay(multiFireInitialDelay);
		}

		if (enableMultiFire) { 
			this.addMouseListener(this);
		} else {
			this.removeMouseListener(this);
		}
	}
	
	UMJButton getMySelf() {
		return this;
	}

	public void setIsSkinnedButton() {
		// with calling this method the UMJButton uses an ImageIcon with valid Dimensions
		// to be displayed instead of a regular GUI Decoration like Border, Colors...
		this.skinnedButton = true;
		Icon icon = this.getIcon();
		// Without an icon of positive size the decoration is left as it is, but skinnedButton
		// stays true and still affects setOpaque.
		if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
			this.setContentAreaFilled(false);
			this.setBorderPainted(false);
			
			this.setMargin(new Insets(0, 0, 0, 0));
			Dimension dimens =  new Dimension(icon.getIconWidth(), 
					icon.getIconHeight());
			this.setPreferredSize( dimens );
			// Minimum is half the icon, at least 1: a 24x10 icon gives 12x5, a 1x1 icon gives 1x1.
			this.setMinimumSize( new Dimension(Math.max(1, dimens.width/2), 
					Math.max(1, dimens.height/2)) ); // min. size is half of the Icon
			this.setMaximumSize( dimens );
		}

	}
	
	/**
	 * Simulate super. behaviour. Subclasses can override updateUI, but call this method
	 * to ensure functionality of a JButton.
	 */
	public void superUpdateUI() {
		super.updateUI();
	}

	@Override
	public void setOpaque(boolean isOpaque) {
		if (!isOpaque &&
			EditMenus.isClassicWindowsStyle() &&
			EditMenus.isWindowsButton(this) &&
			!this.skinnedButton )
		{
			// non-skinned buttons stay opaque in the classic Windows style
			isOpaque = true;
		}
		super.setOpaque(isOpaque);
	}
	
	/**
	 * Sets the selection state. If onlyInGUI is true, the item listeners
	 * are not notified.
	 * @param state
	 * @param onlyInGUI
	 */
	public void setSelected(boolean state, boolean onlyInGUI) {
		// The listeners are captured before removal so the same ones are re-added after the state
		// change.
		ItemListener[] itemListeners = this.getItemListeners();
		
		if (onlyInGUI) {
			// detach the item listeners so that no ItemEvents reach them
			for (ItemListener itemListener : itemListeners) {
				this.removeItemListener(itemListener);
			}
		}
		
		this.setSelected(state);
		
		if (onlyInGUI) {
			// re-add these ItemListeners of the AbstractButton
			for (ItemListener itemListener : itemListeners) {
				this.addItemListener(itemListener);
			}
		}
	}

	/**
	 * This method returns the state of the Control after toggling
	 * @return true if selected after toggling
	 */
	public boolean toggle() {
		// Goes through setSelected, so item listeners are notified.
		this.setSelected(!this.isSelected());
		return this.isSelected();
	}

	public void simulateButtonDown() {
		this.processMouseEvent(new MouseEvent(	this,
												MouseEvent.MOUSE_PRESSED,
												System.currentTimeMillis(),
												0,
												1,
												1,
												1,
												false) );						
	}
	
	public void simulateButtonUp() {
		this.processMouseEvent(new MouseEvent(	this,
												MouseEvent.MOUSE_RELEASED,
												System.currentTimeMillis(),
												0,
												1,
												1,
												1,
												false) );						
	}
	
}
