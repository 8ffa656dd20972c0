/*
 * Popup for picking one LayoutStyle for the sample buttons and for showing or hiding the button
 * footers. It is built once and reused through getInstance. Picking a layout applies it to the
 * current page and to the manager's bank, and stores it in preferences. Toggling the check box
 * sets footer visibility on every slot button and stores the flag in two preference objects. Both
 * controls take their starting values from SystemPreferences.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXList;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.HighlightPredicate;

/**
 * Popup for choosing the sample button layout and toggling the button footers.
 */
public final class LayoutChooserPopup extends JPopupMenu {


	/**
	 * The single instance of this class.
	 */
	private static LayoutChooserPopup instance;


	/**
	 * Translator for language support.
	 */
	private Translator translator = Translator.getInstance();



	UMJCheckBox showFooterCheckBox;








	/**
	 * @see #getInstance()
	 */
	private LayoutChooserPopup() {
		System.out.println("showLayoutChooser");

		// create and setup list choices
		JXList list = new JXList(LayoutStyle.values());

		// set cell renderer
		LayoutCellRenderer layoutListCellRenderer = new LayoutCellRenderer();
		list.setCellRenderer(layoutListCellRenderer);

		// setup list
		list.setVisibleRowCount(-1);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setRolloverEnabled(true);
		// The rollover highlight uses the look and feel's selection colours, so a hovered cell
		// looks selected.
		list.addHighlighter(new ColorHighlighter(HighlightPredicate.ROLLOVER_ROW, UIManager.getColor("List.selectionBackground"), UIManager.getColor("List.selectionForeground")));

		list.setFixedCellWidth(63);
		list.setFixedCellHeight(50);
		// With horizontal wrap and a visible row count of -1, cells fill each row left to right
		// and wrap onto as many rows as the width needs. The fixed 63 by 50 cell size keeps the
		// icons on an even grid.
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		list.setSize(250, 88);




		// The selection listener below applies the layout, so a click only has to close the popup.
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				LayoutChooserPopup.this.setVisible(false);
			}
		});

		list.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				LayoutStyle layout = (LayoutStyle) list.getSelectedValue();

				// apply layout to current page
				MainFrame.getInstance().sampleBankPanel.applyButtonLayout(layout);

				// remember layout for other pages
				SampleBankManager sampleBankManager = SampleBankManager.getInstance();
				// The layout is kept in three places: the visible page, the manager's buttons for
				// other pages, and preferences, which createLayout rereads when it rebuilds a
				// grid.
				sampleBankManager.applyButtonLayout(layout, sampleBankManager.sampleBank);
				SystemPreferences.getInstance().setSampleButtonLayout(layout);

			}
		});



		// This runs after the listener is attached. When the stored style is in the list, the
		// selection fires valueChanged and reapplies that style once, when the popup is first
		// built.
		list.setSelectedValue(SystemPreferences.getInstance().getSampleButtonLayout(), true);





		AntialiasedLabel chooseLayoutLabel = new AntialiasedLabel("Choose Layout");
		// The key selects the localised text. "Choose Layout" is the text before translation.
		translator.translateLabel(chooseLayoutLabel, "headerPanel/jlabel[@id='choose_layout']");

		chooseLayoutLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		chooseLayoutLabel.setFont(AppTheme.bodyFont);
		chooseLayoutLabel.setForeground(new Color(0x959595));



		showFooterCheckBox = new UMJCheckBox(Translator.getInstance().lookupText("headerPanel/jlabel[@id='show_buttonfooter']/text", true));
		showFooterCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {

				SampleBankManager sampleBankManager = SampleBankManager.getInstance();
				boolean show = showFooterCheckBox.isSelected();
				for (SampleButton slotButton : SampleBankManager.getSlotButtons()) {
					// The UI is checked before the cast because only a SampleButtonUI has a
					// footerPanel.
					if (slotButton.getUI() != null && slotButton.getUI() instanceof SampleButtonUI) {
						SampleButtonUI ui = (SampleButtonUI) slotButton.getUI();
						if (ui.footerPanel != null) {
							ui.footerPanel.setVisible(show);

							// also toggle the components laid out in the overlay
							if (ui.footerPanel.getLayout() instanceof MigLayout) {
								MigLayout l = (MigLayout) ui.footerPanel.getLayout();
								if (l != null) {
									for (Component comp : l.getConstraintMap().keySet()) {
										comp.setVisible(show);
									}
								}
							}
						}
					}
				}

				// The flag goes both to the manager's preferences and to SystemPreferences, and
				// the check box reads its initial state from SystemPreferences.
				sampleBankManager.preferences.gui_setShowButtonFooter(show);
				SystemPreferences.getInstance().gui_setShowButtonFooter(showFooterCheckBox.isSelected());
			}
		});

		// This runs after the listener is added. A stored true changes the box from unselected,
		// which fires the listener and sets the footers at once. A stored false fires no event and
		// leaves the footers unchanged.
		showFooterCheckBox.setSelected(SystemPreferences.getInstance().gui_isShowButtonFooter());


		// One centred column of three rows holds the label, the list and the check box.
		this.setLayout(new MigLayout("ins 5", "[center, grow]", "[][][]"));

		this.add(chooseLayoutLabel, "cell 0 0 ");
		this.add(list, "cell 0 1");




		this.add(showFooterCheckBox, "cell 0 2, grow");

	}




	/**
	 * @return the singleton instance of this popup
	 */
	public static LayoutChooserPopup getInstance() {
		// The popup is built on the first call and then reused, so the list and check box keep
		// their state between showings.
		if (instance == null) {
			instance = new LayoutChooserPopup();
		}
		return instance;
	}

}
