/*
 * Provides a search text field that, off Mac, paints its own rounded background, a search-context
 * icon at the left and a grey hint string while the field is empty and unfocused; on Mac it asks
 * the native look for the "search" variant instead. The constructor sets inialized and then runs
 * init, which loads the icons, installs the mouse listeners (non-Mac only) and the focus and text
 * listeners, and shows the hint. setSearchPopup swaps in the arrow icon and listens to the menu
 * items, so the text of the selected item becomes the hint string. getInsets reserves room on both
 * sides, so typed text does not run under the icons.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.plaf.TextUI;

/**
 * Search text field with a search context icon, an optional popup menu of search contexts and a hint text.<br>
 * <br>
 * Properties:<br>
 * <i>text_changed</i> - when text in the search text field is changed<br>
 * <i>search.icon_pressed</i> - when the search icon is pressed<br>
 */
public class SearchTextFieldBase extends UMJTextField{

	public static final String PROPERTY_SEARCH_ICON_PRESSED = "search.icon_pressed";
	public static final String PROPERTY_TEXT_CHANGED = "text_changed";
	static String SEARCH_HINT = "Search...";
	static public String getSEARCH_HINT() {
		return SEARCH_HINT;
	}
	static public void setSEARCH_HINT(String sEARCH_HINT) {
		SEARCH_HINT = sEARCH_HINT;
	}
	protected String searchContextStr = "";
	protected Rectangle searchContextIconBounds;
	protected ImageIcon searchContextIconBlank;
	protected Logger logger = Logger.getLogger(getClass().getName());
	private ImageIcon searchContextIconArrow;
	private ImageIcon searchContextIcon = null;
	protected JPopupMenu searchContextPopupMenu;
	private Color fgColor;
	private Color foregroundColorSearchHint = new Color(0x999999);
	private boolean inialized = false;
	JMenuItem currentSearchContext;
	boolean showSearchHint = false;

	/**
	 * Create a new search field without a search context popup menu.
	 */
	public SearchTextFieldBase() {
		super();	
		// The field initializer for inialized runs after super() returns, so any updateUI call
		// made during super() sees false and skips the layout code. Setting it to true here lets
		// the updateUI call at the end of init do its work.
		inialized = true;
		init();
	}
	
	private void init(){

		if (!isMac) {
			setShowResetButton(true);
		}
	
		fgColor = getForeground();

		URL resource = null;

		if ((resource = getClass().getResource("/com/solvato/gui/res/pics/search_icon2.png")) != null) {
			
			// Both fields start with the same icon. searchContextIconBlank is kept for the
			// vertical placement in calcIconBounds even after setSearchPopup replaces
			// searchContextIcon.
			searchContextIconBlank = searchContextIcon = new ImageIcon(resource);

		}

		if ((resource = getClass().getResource("/com/solvato/gui/res/pics/search_icon2_arrow.png")) != null) {
			searchContextIconArrow = new ImageIcon(resource);
		}


		// Falls back to 16x16 when the icon resource is missing. The 1,1 origin is provisional,
		// because calcIconBounds moves the rectangle.
		searchContextIconBounds = new Rectangle(1, 1, searchContextIconBlank != null ? searchContextIconBlank.getIconWidth() : 16, searchContextIconBlank != null ? searchContextIconBlank.getIconHeight() : 16);

		if (!isMac) {
			// add a listener when the icon is pressed
			addMouseListener(createIconMouseListener());

			addMouseMotionListener(createIconMouseMotionListener());
		}
		
		
		addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// The hint comes back only if the field is left empty.
				if(getText().length() <= 0 ){
					showSearchHint(true);
				}
			}

			@Override
			public void focusGained(FocusEvent e) {

				if(showSearchHint){
					showSearchHint(false);
				}

				inactivityTimer.restart();
			}
		});
		

		/**
		 * text changes
		 */
		addTextFieldChangeListener(new TextChangeListener(){

			@Override
			public void textChanged() {
				firePropertyChange(PROPERTY_TEXT_CHANGED, null, getText());
				inactivityTimer.restart();
				// Text equal to SEARCH_HINT leaves resetButtonVisible unchanged. Any other text
				// sets it to true exactly when the text is non-empty.
				if (!isMac && !getText().equals(SEARCH_HINT)) {
					resetButtonVisible = getText().length() > 0;

				}
				
			}

		});

		new AbstractAction() {

			
			public void actionPerformed(ActionEvent e) {

				String search = getText();

				System.out.println("search = " + search);
				
				UMJOptionPane.showMessageDialog(JFrame.getFrames()[0],
						"Search for " + search);

				getText().equals("");

			}
		};
		
		
		showSearchHint(true);

		updateUI();


	}


	void showSearchHint(final boolean show) {
		// The hint string follows the selected popup item. SEARCH_HINT replaces it only when the
		// string is null, for example when the item's text is null.
		if(currentSearchContext != null) searchContextStr =  currentSearchContext.getText();
		if(searchContextStr == null) searchContextStr = SEARCH_HINT;
		
        // Both branches repaint, so paintComponent picks up the new flag straight away.
        if (show) {
        	showSearchHint = true;
        	repaint();
        } else {
        	showSearchHint = false;
        	repaint();
        }
	}
	
	public Color getForegroundColorSearchHint() {
		return foregroundColorSearchHint;
	}

	public void setForegroundColorSearchHint(Color foregroundColorSearchHint) {
		this.foregroundColorSearchHint = foregroundColorSearchHint;
	}
	
	public boolean isShowSearchHint(){
		return showSearchHint;
	}
	
	@Override
	protected MouseListener createIconMouseListener(){

		return new MouseAdapter() {

			@Override
			public void mousePressed(final MouseEvent e) {
				// The context icon is tested before the reset icon. A hit on either marks the
				// event consumed.
				if (searchContextIconPressed(e)) {
					firePropertyChange(PROPERTY_SEARCH_ICON_PRESSED, null, e);

					if (searchContextPopupMenu != null) {
						// The popup opens at the click point, in this field's coordinates.
						searchContextPopupMenu.show(com.solvato.main.view.swingcomponents.SearchTextFieldBase.this, e.getX(), e.getY());
					}
					e.consume();
				} else if(resetSearchIconPressed(e)){
					setText(""); // reset button pressed
					e.consume();
				}
			}

		};
	}
	
	@Override
	protected MouseMotionAdapter createIconMouseMotionListener(){
		
		return 	new MouseMotionAdapter() {

			@Override
			public void mouseMoved(MouseEvent e) {
				// The default cursor shows over either icon and the text cursor everywhere else.
				if(searchContextIconPressed(e) || resetSearchIconPressed(e)){
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} else {
					setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
				}
			}

		};
	}
	boolean searchContextIconPressed(MouseEvent e) {
		return searchContextIconBounds.contains(e.getPoint());
	}
	
	@Override
	public Insets getInsets() {
		
		if (isMac) {
			return super.getInsets();
		} else {
			// Left inset = context icon width + 10, right inset = reset icon width + 8. With the
			// 16px fallback the left inset is 26.
			return new Insets(0, (int) (searchContextIconBounds.getWidth() + 10), 0, (int) (resetSearchIconBounds.getWidth()) + 8);
		}
		
	}
	
	public JPopupMenu getSearchPopup() {
		return searchContextPopupMenu;
	}
	
	
	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Draw the search Hint
		
		if (isMac) {
			if (showSearchHint) {
				g2d.setColor(foregroundColorSearchHint);
				// On Mac only the hint is drawn, at a fixed offset over the native painting.
				g2d.drawString(searchContextStr, 31, 19);
			}


			return;
		}

		
		// Paint large background here
				g2d.setColor(new Color(0x848484));
				// Three round rects stacked 1px apart and shrinking: dark grey, then light grey,
				// then white on top. Together they give a shaded edge around a white interior.
				g2d.fillRoundRect(0, 0, getWidth() - 3, getHeight() - 3, 23, 23);
				g2d.setColor(new Color(0xd8d8d8));
				g2d.fillRoundRect(0, 1, getWidth() - 3, getHeight() - 4, 22, 22);
				g2d.setColor(Color.white);
				g2d.fillRoundRect(0, 2, getWidth() - 4, getHeight() - 5, 21, 21);

				// draw the searchFieldIcon
				if (searchContextIcon != null) {
					searchContextIcon.paintIcon(this, g, searchContextIconBounds.x, searchContextIconBounds.y);
				} else {
					// Magenta fills the icon area when no icon image was loaded.
					g.setColor(Color.MAGENTA);
					g.fillRect(searchContextIconBounds.x, searchContextIconBounds.y, searchContextIconBounds.width, searchContextIconBounds.height);
				}

				if(showSearchHint){
					g2d.setColor(foregroundColorSearchHint);
					// The hint is drawn just to the right of the context icon.
					g2d.drawString(searchContextStr , 28, 17);
				}

		super.paintComponent(g2d);
	}
	
	/**
	 * Sets the popup menu which is shown on clicks to the search options pushbutton
	 * @param popupMenu
	 */
	public void setSearchPopup(JPopupMenu popupMenu) {
		searchContextPopupMenu = popupMenu;
		// If the arrow resource was missing this becomes null, and the magenta placeholder is
		// painted instead.
		searchContextIcon = searchContextIconArrow;


		// The origin goes back to 1,1 until calcIconBounds runs again on the next updateUI.
		searchContextIconBounds = new Rectangle(1, 1, searchContextIcon != null ? searchContextIcon.getIconWidth() : 16, searchContextIcon != null ? searchContextIcon.getIconHeight() : 16);

		if(isMac){
			// On Mac the native search field shows the popup, reading it from this client
			// property.
			putClientProperty("JTextField.Search.FindPopup", popupMenu);
		}

		// popupMenu must be non-null; a null value fails here.
		MenuElement [] elements = searchContextPopupMenu.getSubElements();

		for (MenuElement e : elements) {


			// Only JMenuItem children get a listener. The hint changes only on SELECTED events,
			// and it stays visible only while the field lacks focus.
			if (e instanceof JMenuItem) {
				final JMenuItem mitem = (JMenuItem) e;
				((JMenuItem) e).addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED) {
							currentSearchContext = mitem;
							if(!hasFocus()){
								showSearchHint(true);
							}else{
								showSearchHint(false);
							}
						}
					}
				});
			}
		}
		repaint();
	}
	

	@Override
	public void setUI(final TextUI ui) {
		// On Mac, once a UI is installed, later setUI calls are ignored, which keeps the native
		// search look.
		if (isMac && getUI() != null) {
			return;
		}
		super.setUI(ui);
	}
	

	@Override
	public void updateUI() {
		super.updateUI();
		// Returns early during super construction, before this class's fields exist.
		if (!inialized) {
			return;
		}
		if (isMac) {
			putClientProperty("JTextField.variant", "search");
		} else {
			// A width of -1 is paired with a fixed 25px height.
			setMinimumSize(new Dimension(-1, 25));
			setPreferredSize(new Dimension(-1, 25));
			calcIconBounds();
			setOpaque(false);
			setBorder(null);
		}
	}
	
	@Override
	protected void calcIconBounds() {
		
		if (isMac) {
			// Right-aligns the reset icon and centers it vertically. Non-Mac example: width 200,
			// right margin 0, icon 16 gives x = 200 - 0 - 16 - 5 = 179, and height 25 gives y =
			// (25 - 16) / 2 = 4.
			resetSearchIconBounds.x = getWidth() - getMargin().right - resetSearchIconBounds.width - 6;
			resetSearchIconBounds.y = (getHeight() - resetSearchIconBounds.height) / 2;
		} else {
			resetSearchIconBounds.x = getWidth() - getMargin().right - resetSearchIconBounds.width - 5;
			resetSearchIconBounds.y = (getHeight() - resetSearchIconBounds.height) / 2;
		}

		// The rectangle is null until init has created it.
		if (searchContextIconBounds != null) {
			searchContextIconBounds.x = 5;
			// The icon is centered, then moved 1px down: (25 - 16) / 2 + 1 = 5. The height comes
			// from the blank icon even when the arrow icon is showing.
			searchContextIconBounds.y = (getHeight() - (searchContextIconBlank != null ? searchContextIconBlank.getIconHeight() : 16)) / 2 + 1;
		}
	}

	
}
