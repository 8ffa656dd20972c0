/*
 * Builds the application's top bar: a sample-bank selector with a gear menu button,
 * Play/Record/Edit mode toggles, a layout-chooser button and a setup button, and passes bank and
 * mode changes on to the owning SampleDecksMainPanel. The constructor first creates and wires the
 * controls in setupUI, then arranges them either inside a unified Mac toolbar or in an
 * image-painted MigLayout row, and finally fills the bank combo box from SampleBankList. A newly
 * chosen bank is loaded only when the current bank is idle; otherwise the previous choice is
 * restored. readState and saveState move the selected bank's file path to and from
 * SystemPreferences.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.LabeledComponentGroup;
import com.explodingpixels.macwidgets.UnifiedToolBar;
import com.solvato.main.view.swingcomponents.MigLayoutComponentHideMode;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.ui.ComponentGroup;
import com.solvato.sampledecks.ui.SDBlackComboBoxUI;
import com.solvato.sampledecks.ui.SDBlackSegementedButtonUI;
import com.solvato.util.HC_OS;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

public class HeaderPanel extends JXPanel
{

	private JLabel logo;
	private SampleDecksMainPanel sampleDecksMainPanel;
	private SwingFactory_HC sf;
	private UMJButton b_setup;
	private AntialiasedLabel l_sampleBank;
	private AntialiasedComboBox cb_sampleBank;
	private UMJButton tb_menu;
	private AntialiasedComboBox cb_mode;
	private AntialiasedLabel l_mode;
	private AntialiasedLabel l_layout;

	private JToggleButton b_modePlay;
	private JToggleButton b_modeEdit;	
	/**
	 * Bank most recently deselected in cb_sampleBank, recorded by its item listener; the action
	 * listener reselects it when the current bank is busy. While it is still null, no revert
	 * happens.
	 */
	private SampleBank lastSelectedItem;
	private UMJButton b_layout;
	private JToggleButton b_modeRecord;
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	/**
	 * Order matters: setupUI must create the controls before either platform method groups them,
	 * and the bank list is loaded last into the combo box that is already laid out.
	 */
	public HeaderPanel(SampleDecksMainPanel sampleDecksMainPanel)
	{
		this.sampleDecksMainPanel = sampleDecksMainPanel;
		sf = SwingFactory_HC.getInstance();
		
		setupUI();
		
		if (HC_OS.isMacOSX()){
			optimizeGUIForMac();
		}
		else{
			optimizedGUIForWin();
		}
		readSampleBanks();
		
	}
	
	private void setupUI()
	{
		logo = new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/pics/logo2.png")));
		logo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Pressing the logo, rather than a full click, calls purchase; the hand cursor marks it as
		// clickable.
		logo.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				sampleDecksMainPanel.purchase();
			}
		});
		logo.setName("Logo");
		
				
		l_sampleBank = new AntialiasedLabel();
		sf.updateJLabelNew(l_sampleBank, "headerPanel/jlabel[@id='samplebank']");
		l_sampleBank.setForeground(SkinManager.headerLabelForeground);
		l_sampleBank.setFont(SkinManager.headerLabelFont);
		
		cb_sampleBank = new AntialiasedComboBox();
		cb_sampleBank.addItemListener(new ItemListener() {
			
			public void itemStateChanged(ItemEvent e) {
				// Only DESELECTED events are kept, so lastSelectedItem holds the bank being left
				// when another one is chosen.
				if (e.getStateChange() == ItemEvent.DESELECTED){
					lastSelectedItem = (SampleBank) e.getItem();
				}
			}
		});
		cb_sampleBank.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// if switching is not allowed, go back to the previously selected bank
				if (SampleBankManager.isIdle(SampleBankManager.getInstance().sampleBank)){
					sampleDecksMainPanel.loadSampleBank((SampleBank) cb_sampleBank.getSelectedItem());
				} else {
					if (lastSelectedItem != null){
						cb_sampleBank.setSelectedItem(lastSelectedItem);
					}
				}

				// Runs in both branches, so the stored path follows whatever the combo box shows
				// after a load or a revert.
				saveState();
			}
		});
		
		cb_sampleBank.setFocusable(false);
		
		tb_menu = new UMJButton();
		tb_menu.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-gear-off.png")));
		tb_menu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showMenu(tb_menu);
			}
		});

		
		b_modePlay = new UMJToggleButton("Play");
		b_modePlay.setFocusable(false);
		// Play starts selected, and the ButtonGroup below allows only one of the three toggles to
		// be selected at a time, so they act as radio buttons.
		b_modePlay.setSelected(true);
		b_modePlay.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent e)
			{
				sampleDecksMainPanel.changeMode(SampleDecksModes.MODE_PLAY);
			}
		});
		
		b_modeRecord = new UMJToggleButton("Record");
		b_modeRecord.setFocusable(false);
		b_modeRecord.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent e)
			{
				sampleDecksMainPanel.changeMode(SampleDecksModes.MODE_RECORD);
			}
		});
	
		
		b_modeEdit = new UMJToggleButton("Edit");
		b_modeEdit.setFocusable(false);
		b_modeEdit.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent e)
			{
				sampleDecksMainPanel.changeMode(SampleDecksModes.MODE_EDIT);
			}
		});
		
		
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(b_modePlay);
		buttonGroup.add(b_modeRecord);
		buttonGroup.add(b_modeEdit);
		
		
		b_layout = new UMJButton();
		b_layout.setIsSkinnedButton();
		// The stored preference is converted to ButtonLayoutEnum by constant name, so both enums
		// must share names or valueOf throws IllegalArgumentException; b_layout must already
		// exist, because changeButtonLayoutIcon skips a null button.
		changeButtonLayoutIcon(ButtonLayoutEnum.valueOf(SystemPreferences.getInstance().getSampleButtonLayout().name()));
	
		b_layout.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showLayoutChooser(b_layout);
			}


		});
		
		l_mode = new AntialiasedLabel();
		SwingFactory_HC.getInstance().updateJLabelNew(l_mode, "headerPanel/jlabel[@id='mode']");
		l_mode.setForeground(SkinManager.headerLabelForeground);
		l_mode.setFont(SkinManager.headerLabelFont);
		
		l_layout = new AntialiasedLabel();
		SwingFactory_HC.getInstance().updateJLabelNew(l_layout, "headerPanel/jlabel[@id='layout']");
		l_layout.setForeground(SkinManager.headerLabelForeground);
		l_layout.setFont(SkinManager.headerLabelFont);
		
		cb_mode = new AntialiasedComboBox(SampleDecksModes.values());
		cb_mode.setSize((int) (cb_mode.getPreferredSize().getWidth() + 100), (int) cb_mode.getPreferredSize().getHeight());
		cb_mode.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sampleDecksMainPanel.changeMode(getSelectedMode());
			}
		});
		
		cb_mode.setFocusable(false);
		

		b_setup = new UMJButton();
		b_setup.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showSetupMenu(b_setup);
			}
		});
	}
	
	private void optimizedGUIForWin()
	{
		// Non-Mac look: the header image is tiled horizontally only; if it cannot be read, the
		// IOException is logged and the plain headerBackground colour stays.
		setOpaque(true);
		setBackground(SkinManager.headerBackground);
		try
		{
			ImagePainter painter = new ImagePainter(getClass().getResource("/res/pics/header-win-bg.png"));
			painter.setHorizontalRepeat(true);
			painter.setVerticalRepeat(false);

			setBackgroundPainter(painter);
		}
		catch (IOException e)
		{
			logger.log(Level.WARNING,"",e);
		}
		
		cb_sampleBank.setUI(new SDBlackComboBoxUI());

		// The bank group puts the combo box in a growing column and the gear button in a fixed
		// preferred-width column 2 pixels to its right, with two rows 5 pixels apart.
		ComponentGroup cg_sampleBank = new ComponentGroup(l_sampleBank.getText(), new MigLayout("ins 0, flowx, gap 0,fill", "[grow]2![pref!]", "[pref!]5![]"), cb_sampleBank, tb_menu);
		tb_menu.setIsSkinnedButton();
		
		// Segment arguments 0, 1 and 3 go to Play, Edit and Record, which is also the order in
		// which they are added to cg_mode.
		b_modePlay.setUI(new SDBlackSegementedButtonUI(0));
		b_modeEdit.setUI(new SDBlackSegementedButtonUI(1));
		b_modeRecord.setUI(new SDBlackSegementedButtonUI(3));
		
		//mode select
		ComponentGroup cg_mode = new ComponentGroup(l_mode.getText(), b_modePlay, b_modeEdit,b_modeRecord);

		b_layout.setIsSkinnedButton();
		b_setup.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-gear-off.png")));
		b_setup.setIsSkinnedButton();
		
		ComponentGroup cg_layout = new ComponentGroup(l_layout.getText(), b_layout);
		ComponentGroup cg_settings = new ComponentGroup(sf.createMessageNew("headerPanel/jlabel[@id='menu']/text"), b_setup);

		// Fixed 68-pixel height; a 25-pixel left inset precedes the logo, the four groups are
		// spread with 20–50 pixel gaps and push space, and the vertical pushes centre the single
		// row.
		setLayout(new MigLayout(" hidemode 2, insets 0 0 0 0, flowx, h 68!", 
				"25[]20:push[]20:30:50[pref]20:30:50[pref]20:30:50[pref]15:push"
				, "push[]push"));
		(new MigLayoutComponentHideMode()).useComponentHideMode((MigLayout) getLayout(),this); // set hidemode for child components

		add(logo,"wmin 0, hidemode 2");
		// A zero minimum width lets the bank group shrink completely when the window gets narrow.
		add(cg_sampleBank, "w 0::");
		add(cg_mode, "wmin 0");
		add(cg_layout, "");
		add(cg_settings, "");
	}

	private void optimizeGUIForMac()
	{
		// Mac look: the controls are wrapped in macwidgets LabeledComponentGroups inside a
		// UnifiedToolBar, which also installs window dragging using the main panel.
		UnifiedToolBar tb = new UnifiedToolBar();
        tb.installWindowDraggerOnWindow(sampleDecksMainPanel);
 
        LabeledComponentGroup cg_sampleBank = new LabeledComponentGroup(l_sampleBank.getText(), cb_sampleBank, tb_menu);
        
        // Aqua segment positions first, middle and last join Play, Record and Edit into one
        // segmented control in that order.
        b_modePlay.putClientProperty("JButton.buttonType", "segmentedTextured");
        b_modePlay.putClientProperty("JButton.segmentPosition", "first");
        b_modeRecord.putClientProperty("JButton.buttonType", "segmentedTextured");
        b_modeRecord.putClientProperty("JButton.segmentPosition", "middle");
        b_modeEdit.putClientProperty("JButton.buttonType", "segmentedTextured");
        b_modeEdit.putClientProperty("JButton.segmentPosition", "last");
        LabeledComponentGroup cg_mode = new LabeledComponentGroup(l_mode.getText(), b_modePlay, b_modeRecord, b_modeEdit,b_layout);
        
        // Text is cleared and the icons replaced, overriding the icons set in setupUI, so the
        // layout button shows icon-layout-1 until changeButtonLayoutIcon is called again.
        tb_menu.setText("");
        tb_menu.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_gear.png")));
        tb_menu.putClientProperty("Quaqua.Button.style", "toggle");
        tb_menu.putClientProperty("JButton.buttonType", "toggle");
        b_layout.setText("");
        b_layout.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon-layout-1.png")));
        b_layout.putClientProperty("Quaqua.Button.style", "toggle");
        b_layout.putClientProperty("JButton.buttonType", "toggle");
        b_setup.setText("");
        b_setup.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_gear.png")));
        b_setup.putClientProperty("Quaqua.Button.style", "toggle");
        b_setup.putClientProperty("JButton.buttonType", "toggle");
        LabeledComponentGroup cg_layout = new LabeledComponentGroup(l_layout.getText(), b_layout);
        LabeledComponentGroup cg_settings = new LabeledComponentGroup(sf.createMessageNew("headerPanel/jlabel[@id='menu']/text"), b_setup);

        JPanel panelWithAllLabeledComponentGroups=new JPanel();
        panelWithAllLabeledComponentGroups.setLayout( new MigLayout(" hidemode 2, ins 0, flowx, h 68!, fill", 
				"15:push[]20:30:50[]20:30:50[]20:30:50[]15:push"
				, "push[fill]push"));
        panelWithAllLabeledComponentGroups.add(cg_sampleBank.getComponent(),"wmin 0");
        panelWithAllLabeledComponentGroups.add(cg_mode.getComponent(),"wmin 0");
        panelWithAllLabeledComponentGroups.add(cg_layout.getComponent(),"");
        panelWithAllLabeledComponentGroups.add(cg_settings.getComponent(),"");
        tb.addComponentToCenter(panelWithAllLabeledComponentGroups); 
        // The header itself holds only the toolbar, stretched across its full width.
        setLayout(new MigLayout("ins 0",
                "[fill,grow]",
                "[]"));
        add(tb.getComponent(), "grow");
	}

	public void showLayoutChooser(Component c)
	{
		// The popup opens at the invoker's top-left corner in its parent's coordinates, so it
		// appears over the button.
		LayoutChooser.getInstance().show(c.getParent(), c.getX(), c.getY());
	}
	
	private void showMenu(Component c)
	{
		// The gear menu is a shared instance bound to this panel, whereas the setup menu below is
		// created anew on each click.
		SampleDecksHeaderMenu.getInstance(this).show(c.getParent(), c.getX(), c.getY());
	}
	
	private void showSetupMenu(Component c)
	{
		new SampleDecksMenu().show(c.getParent(), c.getX(), c.getY());
	}
	
	public SampleDecksModes getSelectedMode()
	{
		if(b_modeEdit.isSelected()){
			return SampleDecksModes.MODE_EDIT;
		}else{
			return SampleDecksModes.MODE_PLAY;
		}
	}
	
	public void readSampleBanks()
	{
		// Replaces the whole model with a snapshot of SampleBankList, so later list changes appear
		// only after another call; a non-empty DefaultComboBoxModel starts with its first element
		// selected.
		cb_sampleBank.setModel(new DefaultComboBoxModel<SampleBank>(SampleBankList.getInstance().toArray(new SampleBank[0])));
	}
	
	public AntialiasedComboBox getCb_sampleBank()
	{
		return cb_sampleBank;
	}
	
	public void deleteSampleBankItem()
	{
		// Removes the selected bank from the combo box model only; Swing then selects a
		// neighbouring item, if there is one.
		cb_sampleBank.removeItem(cb_sampleBank.getSelectedItem());
	}


	public SampleBank getSampleBanks(int index)
	{
		// Indexes at or past the item count return null instead of throwing.
		if (index < cb_sampleBank.getItemCount()){
			return (SampleBank) cb_sampleBank.getItemAt(index);
		}
		return null;
	}
	
	public SampleBank getSelectedSampleBank()
	{
		return (SampleBank) cb_sampleBank.getSelectedItem();
	}


	public void readState()
	{

		String sampleBankFilepath = SystemPreferences.getInstance().getLastSampleBankFile();
		// Falls back to the first bank when no absolute path matches: with banks A and B and a
		// stored path of B, B is chosen; with an unknown path, A is. With an empty combo box both
		// getItemAt(0) checks see null, so the no-sample-bank view is shown. Selecting fires the
		// action listener, which loads the bank when idle and saves state.
		SampleBank sampleBankToSelect = (SampleBank) cb_sampleBank.getItemAt(0);
		
		for (int i = 0; i < cb_sampleBank.getItemCount(); i++){
			SampleBank sampleBank = (SampleBank) cb_sampleBank.getItemAt(i);
			if (sampleBank.file.getAbsolutePath().equals(sampleBankFilepath)){
				sampleBankToSelect = sampleBank; 
				break;
			}
		}

		if (sampleBankToSelect != null){
			cb_sampleBank.setSelectedItem(sampleBankToSelect);			
		} else if ((SampleBank) cb_sampleBank.getItemAt(0) != null){
			cb_sampleBank.setSelectedIndex(0);
		} else {
			SampleDecksMainPanel.getInstance().getMainPanel().showNoSampleBankAvailable();
		}



	}
	
	public void saveState()
	{	
		// Persists only when there is a selection and it has a file; otherwise the previous stored
		// path is kept.
		if ((cb_sampleBank.getSelectedItem() != null) && ((SampleBank) cb_sampleBank.getSelectedItem()).file != null)
		{
			SystemPreferences.getInstance().setLastSampleBankFile(((SampleBank) cb_sampleBank.getSelectedItem()).file.getAbsolutePath());
		}
	}
	
	public void setSelectedSampleBank(SampleBank sampleBank)
	{
		cb_sampleBank.setSelectedItem(sampleBank);
	}

	public UMJButton getB_layout()
	{
		return b_layout;
	}
	
	public void changeButtonLayoutIcon(ButtonLayoutEnum buttonLayoutEnum)
	{
		// Null is ignored, which covers a cleared selection in LayoutChooser; on non-Mac systems
		// the skinned styling is reapplied before the icon is set.
		if (buttonLayoutEnum == null){
			return;
		}
		
		ImageIcon imageIcon = buttonLayoutEnum.getButtonIcon();
		if (b_layout != null){
			if (!HC_OS.isMacOSX()){
				b_layout.setIsSkinnedButton();
			}
			b_layout.setIcon(imageIcon);
		}
	}

	public JToggleButton getB_modeEdit() {
		return b_modeEdit;
	}

	public JToggleButton getB_modePlay() {
		return b_modePlay;
	}
	
}
