/*
 * Builds the application's header bar, with three mutually exclusive mode toggles, a layout
 * button, a gear menu button and a clickable logo. Clicking a mode toggle asks MainFrame to switch
 * mode. Mode changes come back as events from EventDispatcher into onEvent, which selects the
 * matching toggle only when it is not already selected. The constructor arranges the same
 * components in two ways. On Mac OS X they use native segmented buttons inside a DraggablePanel;
 * elsewhere they get a tiled background image, custom segmented UIs and LabeledPanels.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.gui.components.LabeledPanel;
import com.solvato.gui.drag.DraggablePanel;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.MigLayoutComponentHideMode;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.ui.SDBlackSegementedButtonUI;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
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
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.graphics.GraphicsUtilities;

public final class SampleDecksHeaderPanel extends JXPanel implements PlayerListener
{
  private AntialiasedLabel logoLabel;

  /**
   * The frame that receives every setMode call from the mode controls; on Mac OS X it is also
   * handed to the DraggablePanel.
   */
  MainFrame mainPanel;
  /**
   * Translator singleton; texts are looked up by path-like keys into the header section of the
   * translations.
   */
  private Translator headerConfig;

  /**
   * Button opening the main popup menu
   */
  UMJButton gearButton;

  /**
   * Combo box listing all modes
   */
  private AntialiasedComboBox modeMenu;
  private AntialiasedLabel modeLabel;
  private AntialiasedLabel layoutLabel;
  UMJToggleButton playButton;
  UMJToggleButton editButton;
  UMJButton layoutButton;
  private Logger logger;

  private UMJToggleButton banksButton;
  /**
   * All components are created before the platform branch, because both branches lay out the same
   * instances.
   */
  public SampleDecksHeaderPanel(MainFrame mainFrame)
  {
    logger=Logger.getLogger(this.getClass().getName());

    mainPanel = mainFrame;

    headerConfig=Translator.getInstance();

    // The logo is created on every platform but is added to the layout only in the non-Mac branch;
    // pressing it calls MainFrame.openWebsite.
    logoLabel = new AntialiasedLabel(new ImageIcon(this.getClass().getResource("/res/pics/logo2.png")));

    this.logoLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.logoLabel.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        MainFrame.openWebsite();
      }
    });

    this.logoLabel.setName("Logo");

    this.banksButton = new UMJToggleButton(headerConfig.lookupText("headerPanel/jtogglebutton[@id='mode_banks']/text", true));
    this.banksButton.setFocusable(false);
    this.banksButton.setForeground(AppTheme.textColor);
    // Both banksButton and playButton start selected, but ButtonGroup.add keeps only the first
    // selected button it receives and deselects any later one. With the order used below, only
    // banksButton stays selected.
    this.banksButton.setSelected(true);
    this.banksButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        mainPanel.setMode(Mode.MODE_BANKS);
      }
    });

    this.playButton = new UMJToggleButton(headerConfig.lookupText("headerPanel/jtogglebutton[@id='mode_play']/text", true));
    this.playButton.setFocusable(false);
    this.playButton.setForeground(AppTheme.textColor);
    this.playButton.setSelected(true);
    this.playButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        mainPanel.setMode(Mode.MODE_PLAY);
      }
    });

    this.editButton = new UMJToggleButton(headerConfig.lookupText("headerPanel/jtogglebutton[@id='mode_edit']/text", true));
    this.editButton.setFocusable(false);
    this.editButton.setForeground(AppTheme.textColor);
    this.editButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        mainPanel.setMode(Mode.MODE_EDIT);
      }
    });
    // Selecting another toggle in the group deselects edit and fires DESELECTED, so the current
    // sample bank is saved whenever edit mode is left by any route.
    this.editButton.addItemListener(new ItemListener()
    {
      @Override
      public void itemStateChanged(ItemEvent e)
      {
        if(e.getStateChange() == ItemEvent.DESELECTED)
          SampleBankManager.getInstance().saveCurrentSampleBank();
      }
    });

    ButtonGroup modeGroup = new ButtonGroup();
    modeGroup.add(this.banksButton);
    modeGroup.add(this.playButton);
    modeGroup.add(this.editButton);

    layoutButton = new UMJButton();
    layoutButton.setIsSkinnedButton();
    // layoutButton must already exist here, because applyButtonLayout skips the icon when the
    // button is still null.
    applyButtonLayout(SystemPreferences.getInstance().getSampleButtonLayout());
    layoutButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showLayoutMenu(layoutButton);
      }
    });

    modeLabel = new AntialiasedLabel();
    Translator.getInstance().translateLabel(modeLabel, "headerPanel/jlabel[@id='mode']");
    modeLabel.setForeground(AppTheme.textColor);
    modeLabel.setFont(AppTheme.labelFont);
    // The theme font is set first so that deriveFont keeps its family while forcing bold at 12
    // points.
    modeLabel.setFont(modeLabel.getFont().deriveFont(Font.BOLD,(float)12.0));

    layoutLabel = new AntialiasedLabel();
    Translator.getInstance().translateLabel(layoutLabel, "headerPanel/jlabel[@id='layout']");
    layoutLabel.setForeground(AppTheme.textColor);
    layoutLabel.setFont(AppTheme.labelFont);
    layoutLabel.setFont(layoutLabel.getFont().deriveFont(Font.BOLD,(float)12.0));


    modeMenu = new AntialiasedComboBox(Mode.values());
    modeMenu.setSize((int)(modeMenu.getPreferredSize().getWidth()+100),(int) modeMenu.getPreferredSize().getHeight());

    modeMenu.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent arg0)
      {
        mainPanel.setMode(getMode());
      }

    });//close actionlistener
    modeMenu.setFocusable(false);

    gearButton = new UMJButton();
    gearButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showGearMenu(gearButton);
      }

    });


    if (HC_OS.isMacOSX())
    {
      // native segmented buttons with a label below each group
      banksButton.putClientProperty("JButton.buttonType","segmentedTextured");
      banksButton.setForeground(Color.black);
      banksButton.putClientProperty("JButton.segmentPosition","first");
      banksButton.setMargin(new Insets(3,3,3,3));
      playButton.putClientProperty("JButton.buttonType","segmentedTextured");
      playButton.setForeground(Color.black);
      playButton.putClientProperty("JButton.segmentPosition","middle");
      playButton.setMargin(new Insets(3,7,3,7));
      editButton.putClientProperty("JButton.buttonType","segmentedTextured");
      editButton.setForeground(Color.black);
      editButton.putClientProperty("JButton.segmentPosition","last");
      editButton.setMargin(new Insets(3,7,3,7));

      ButtonGroup modeButtonGroup = new ButtonGroup();
      modeButtonGroup.add(banksButton);
      modeButtonGroup.add(playButton);
      modeButtonGroup.add(editButton);


      JPanel modeButtonPanel = new JPanel();
      modeButtonPanel.setOpaque(false);
      // One-pixel gaps keep the three segments visually joined as a single control.
      modeButtonPanel.setLayout(new MigLayout("ins 0,gap 1","[][][]","[]"));
      modeButtonPanel.add(banksButton,"cell 0 0");
      modeButtonPanel.add(playButton,"cell 1 0");
      modeButtonPanel.add(editButton,"cell 2 0");

      modeLabel.setForeground(AppTheme.panelColor);
      JPanel modePanel = new JPanel();
      modePanel.setOpaque(false);
      // One centered column with two rows: the segmented buttons, a fixed 5-pixel gap, then the
      // mode label under them.
      modePanel.setLayout(new MigLayout("ins 0,gap 0","[center]","[]5![]"));
      modePanel.add(modeButtonPanel,"cell 0 0");
      modePanel.add(modeLabel,"cell 0 1");

      // On this platform the buttons show icons only, so any text is cleared.
      layoutButton.setText("");
      layoutButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon-layout-1.png")));
      gearButton.setText("");
      gearButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_gear.png")));

      layoutLabel.setForeground(AppTheme.panelColor);
      JPanel layoutPanel = new JPanel();
      layoutPanel.setOpaque(false);
      layoutPanel.setLayout(new MigLayout("ins 0,gap 0","[center]","2![]5![]"));
      layoutPanel.add(layoutButton,"cell 0 0");
      layoutPanel.add(layoutLabel,"cell 0 1");

      AntialiasedLabel gearLabel = new AntialiasedLabel(headerConfig.lookupText("headerPanel/jlabel[@id='menu']/text", true));
      gearLabel.setForeground(AppTheme.panelColor);
      gearLabel.setFont(AppTheme.labelFont);
      gearLabel.setFont(gearLabel.getFont().deriveFont(Font.BOLD,(float)12.0));

      JPanel gearPanel = new JPanel();
      gearPanel.setOpaque(false);
      gearPanel.setLayout(new MigLayout("ins 0,gap 0","[center]","2![]5![]"));
      gearPanel.add(gearButton,"cell 0 0");
      gearPanel.add(gearLabel,"cell 0 1");


      DraggablePanel rp=new DraggablePanel(mainPanel);
      rp.setOpaque(true);
      // Fixed 124-pixel height with a 56-pixel top inset. The push gaps on both ends center the
      // three groups, with 20 to 50 pixel gaps between them.
      rp.setLayout(new MigLayout(" hidemode 2, ins 56 0 0 0, flowx, h 124!, fill","15:push[]20:30:50[]20:30:50[]20:30:50[]15:push","push[fill]push"));
      rp.add(modePanel,"wmin 0");
      rp.add(layoutPanel,"");
      rp.add(gearPanel,"");
      setOpaque(true);
      // The header itself holds only the DraggablePanel, stretched to the full width.
      setLayout(new MigLayout("ins 0","[fill,grow]","[]"));
      add(rp,"grow");

    }
    else
    {
      this.setOpaque(true);
      this.setBackground(AppTheme.borderColor);
      try
      {
        // If loading the tile fails, the IOException is logged and the panel keeps the solid
        // border color set just above.
        ImagePainter panelBackground = new ImagePainter(GraphicsUtilities.loadCompatibleImage(this.getClass().getResource("/res/pics/header-win-bg.png")));
        panelBackground.setHorizontalRepeat(true);
        panelBackground.setVerticalRepeat(false);
        this.setBackgroundPainter(panelBackground);
      } catch (IOException e)
      {
        logger.log(Level.WARNING, "", e);
      }

      // segment positions: first, middle, last
      banksButton.setUI(new SDBlackSegementedButtonUI(0));
      playButton.setUI(new SDBlackSegementedButtonUI(1));
      editButton.setUI(new SDBlackSegementedButtonUI(3));

      // LabeledPanel receives the label's translated text, not the label component, so the bold
      // font set on modeLabel is not carried over here.
      LabeledPanel modePanel = new LabeledPanel(modeLabel.getText(),banksButton,playButton,editButton);

      layoutButton.setIsSkinnedButton();
      gearButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-gear-off.png")));
      gearButton.setIsSkinnedButton();
      LabeledPanel layoutPanel = new LabeledPanel(layoutLabel.getText(), layoutButton);

      LabeledPanel gearPanel = new LabeledPanel(headerConfig.lookupText("headerPanel/jlabel[@id='menu']/text", true), gearButton);

      // Fixed 68-pixel height. The logo sits 25 pixels from the left, then the three groups follow
      // between push gaps.
      this.setLayout(new MigLayout(" hidemode 2, insets 0 0 0 0, flowx, h 68!","25[]20:push[]20:30:50[pref]20:30:50[pref]20:30:50[pref]15:push", "push[]push"));
      new MigLayoutComponentHideMode().useComponentHideMode((MigLayout) this.getLayout(), this);

      this.add(logoLabel,"wmin 0, hidemode 2");
      this.add(modePanel,"wmin 0");
      this.add(layoutPanel,"");
      this.add(gearPanel,"");
    }

    
    // Registration comes last, so onEvent can only run once every toggle it touches exists.
    EventDispatcher.getInstance().addListener(this);
  }


  /**
   * The invoker's x and y are relative to its parent, so the popup is shown in the parent's
   * coordinates and opens at the button's position.
   */
  public static void showLayoutMenu(UMJButton invoker)
  {
    LayoutChooserPopup.getInstance().show(invoker.getParent(), invoker.getX(), invoker.getY());
  }


  static void showGearMenu(UMJButton gearButton)
  {
    // A new popup is built on each click, whereas the layout menu reuses the LayoutChooserPopup
    // singleton.
    MainPopupMenu mainPopup = new MainPopupMenu();
    mainPopup.show(gearButton.getParent(), gearButton.getX(), gearButton.getY());
  }


  /**
   * Returns the selected Mode
   */
  public final Mode getMode()
  {
    // Only the edit toggle is tested; in every other state the result is MODE_PLAY.
    if(editButton.isSelected())
      return Mode.MODE_EDIT;
    return Mode.MODE_PLAY;
  }

  public final void applyButtonLayout(LayoutStyle layoutStyle)
  {
    // A null style leaves the current icon unchanged.
    if(layoutStyle==null)
      return;

    ImageIcon buttonIcon = layoutStyle.buttonIcon;
    if (layoutButton != null)
    {
      // Outside Mac OS X the skin is reapplied before the icon is set. Mac buttons keep the native
      // look set up in the constructor.
      if (!HC_OS.isMacOSX())
      {
        layoutButton.setIsSkinnedButton();
      }
      layoutButton.setIcon(buttonIcon);
    }

  }

  @Override
  public final void onEvent(SolvaToEvent event)
  {
    // 5: mode change, payload is the new Mode
    if (event.type == 5 && event.payload != null && event.payload instanceof Mode)
    {
      Mode mode = (Mode) event.payload;

      // At most one toggle changes per event, because each branch returns. A mode whose toggle is
      // already selected leaves all buttons as they are.
      if (mode == Mode.MODE_BANKS && !banksButton.isSelected())
      {
        banksButton.setSelected(true, true);
        return;
      }

      if (mode == Mode.MODE_PLAY && !playButton.isSelected())
      {
        playButton.setSelected(true, true);
        return;
      }

      if (mode == Mode.MODE_EDIT && !editButton.isSelected())
      {
        editButton.setSelected(true, true);
        return;
      }
    }
  }
}
