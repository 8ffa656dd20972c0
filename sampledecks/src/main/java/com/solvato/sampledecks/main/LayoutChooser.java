/*
 * A popup palette, shared as one lazily created instance, that lets the user pick a sample-button
 * layout and toggle the button footer. Picking a list entry updates the header's layout icon,
 * every slot button in the main panel and the stored preference; the checkbox likewise passes its
 * state to each slot button and to SystemPreferences. Both controls are initialised from the
 * preferences while the popup is built, which already runs the list listener (and the checkbox
 * listener when the footer preference is on). So SampleDecksMainPanel's header and main panel must
 * exist before the first getInstance call.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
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

public class LayoutChooser extends JPopupMenu {

	public static LayoutChooser instance = null;
	private SwingFactory_HC sf = SwingFactory_HC.getInstance();
	private UMJCheckBox cb_showTime;
	
	public static LayoutChooser getInstance()
	{
		if (instance == null)
		{
			instance = new LayoutChooser();
		}
		return instance;
	}

	private LayoutChooser()
	{
		System.out.println("showLayoutChooser");
		final JXList list=new JXList(ButtonLayoutEnum.values());
		int listElementWidth = 63;
		int listElementHeight = 50;
		list.setCellRenderer(new LayoutListCellRenderer());
		// A visible row count of -1 together with HORIZONTAL_WRAP fills each row as far as the
		// list's width allows, using the fixed 63×50 cells.
		list.setVisibleRowCount(-1);
		
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setRolloverEnabled(true);
		list.addHighlighter(new ColorHighlighter(HighlightPredicate.ROLLOVER_ROW, UIManager.getColor("List.selectionBackground"), UIManager.getColor("List.selectionForeground")));
        list.setFixedCellWidth(listElementWidth);
        list.setFixedCellHeight(listElementHeight);
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        
        list.setSize(250, 88);
        // Any click closes the popup; the selection listener has already applied the choice on
        // press, and clicking the current entry just closes it.
        list.addMouseListener(new MouseAdapter()
        {
        	@Override
        	public void mouseClicked(MouseEvent e)
        	{
        		setVisible(false);
        	}

        });
        
        
		list.addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
					
				ButtonLayoutEnum buttonLayoutEnum = (ButtonLayoutEnum) list.getSelectedValue();
				
				SampleDecksMainPanel.getInstance().getHeaderPanel().changeButtonLayoutIcon(buttonLayoutEnum);
				for (SamplePlayerSlotButton b : SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons()) b.changeLayout(buttonLayoutEnum);
				// Converted by constant name, so ButtonLayoutEnum and LayoutStyle must share
				// names.
				SystemPreferences.getInstance().setSampleButtonLayout(LayoutStyle.valueOf(buttonLayoutEnum.name()));
			}
		});
		// The list starts with no selection, so this runs the listener above during construction.
		list.setSelectedValue(ButtonLayoutEnum.valueOf(SystemPreferences.getInstance().getSampleButtonLayout().name()), true);
		
		final AntialiasedLabel titleLabel=new AntialiasedLabel("Choose Layout");
		sf.updateJLabelNew(titleLabel, "headerPanel/jlabel[@id='choose_layout']");
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabel.setFont(SkinManager.paletteHeadlineFont);
		titleLabel.setForeground(new Color(9803157));
        String text = SwingFactory_HC.getInstance().createMessageNew("headerPanel/jlabel[@id='show_buttonfooter']/text");
        cb_showTime = new UMJCheckBox(text);
        cb_showTime.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				for (SamplePlayerSlotButton b : SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons()) b.showButtonFooter(cb_showTime.isSelected());
				SystemPreferences.getInstance().gui_setShowButtonFooter(cb_showTime.isSelected());
			}
		});
        // Set after the listener is attached, so a stored true reaches the slot buttons at once,
        // while a stored false fires nothing.
        cb_showTime.setSelected(SystemPreferences.getInstance().gui_isShowButtonFooter());

        setLayout(new MigLayout("ins 5", "[center, grow]", "[][][]"));
        add(titleLabel, "cell 0 0 ");
        add(list, "cell 0 1");
       add(cb_showTime, "cell 0 2, grow");
	}
	
	
}
