/*
 * Shows a modal licence-activation dialog that switches between three screens inside the inherited
 * dialog frame: an entry form, a licence summary, and a success or failure result. Each screen is
 * built from scratch and passed to showMainPanel, so the most recent call decides what is visible.
 * The stored activation ID and purchase ID are passed through PlayerFmod4.skk, and a return of 1
 * counts as activated. That result picks the first screen and decides whether closing the window
 * quits the application. Activation reads the trimmed field values, checks them the same way, and
 * writes them to SystemPreferences only when the check returns 1.
 */
package com.solvato.sampledecks;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.nativeX.Native_HC;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedEditorPane;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.components.UMInfoDialog_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class ActivationDialogSD2 extends UMInfoDialog_AC {

    /**
     * Single cached dialog, created on the first getInstance call and never cleared, not even by
     * dispose, so every later call gets back this same object with whichever screen it last
     * showed.
     */
    private static ActivationDialogSD2 instance;

    /**
     * Synchronized so that concurrent first calls cannot build two dialogs; the parent argument
     * only takes effect on the call that creates the instance and is ignored afterwards.
     */
    public static synchronized ActivationDialogSD2 getInstance(Frame parent) {
        if (instance == null) {
            instance = new ActivationDialogSD2(parent);
        }
        return instance;
    }

    /**
     * These component fields are reassigned every time a screen is rebuilt, so the listeners and
     * getters always use the controls of the most recently built screen.
     */
    private UMJTextField tf_activationID;
    private UMJTextField tf_orderNumber;
    private UMJButton b_activate;
    private UMJButton b_changeLicence;
    private AntialiasedEditorPane invalidContentPanelTextPane;
    /**
     * These three values are read from preferences once, when the object is created, and they seed
     * the entry fields. activate() overwrites them with the typed values, so after a failed
     * attempt the Back button rebuilds the form with what the user entered rather than the stored
     * values.
     */
    private String userNameTMP = SystemPreferences.getInstance().getUserName();
    private String orderNumberTMP = SystemPreferences.getInstance().getPurchaseID();
    private String activationIDTMP = SystemPreferences.getInstance().getActivationID();
    private UMJTextField tf_userName;
    /**
     * Shared factory that turns path-like keys into localized dialog text and applies that text to
     * labels and buttons.
     */
    private SwingFactory_HC sf = SwingFactory_HC.getInstance();

    /**
     * createGUI runs before pack so that pack sizes the window to the first screen's preferred
     * size; setLocationRelativeTo(null) then centres the packed window on the screen.
     */
    private ActivationDialogSD2(Frame parent)
            throws HeadlessException {
        super(parent);

        setModal(true);
        setTitle(sf.createMessageNew("activation/jdialog/jlabel[@id='dialog_title']"));
        createGUI();

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window when a licence is already active quits the application
                // through quit(true); without an active licence it only disposes this dialog.
                if (isActivated()) {
                    SampleDecksMainPanel.getInstance().quit(true);
                } else {
                    closeActivationDialog();
                }
            }
        });
        this.pack();
        this.setLocationRelativeTo(null);
    }

    private void createGUI() {
        // A purchase ID stored as "0" is treated as no order number, so the order field starts
        // blank instead of showing 0.
        if (orderNumberTMP.equals("0")) {
            orderNumberTMP = "";
        }
        createBasicGUI();
        showFirstDialogPanel();
    }

    /**
     * The summary screen is shown only when the stored IDs pass the check with result 1; every
     * other result opens the entry form.
     */
    private void showFirstDialogPanel() {
        if (!isActivated()) {
            showEnterKeyPanel();
        } else {
            if (PlayerFmod4.skk(PlayerFmod4.getSKKACID(SystemPreferences.getInstance().getActivationID()),
                    PlayerFmod4.getSKKPUID(SystemPreferences.getInstance().getPurchaseID())) == 1) {
                showLiceneInfoPanel();
            } else {
                showEnterKeyPanel();
            }
        }
    }

    /**
     * Reads preferences again on each call instead of using the snapshot fields, so it reflects
     * anything activate() has saved since the dialog was built.
     */
    private boolean isActivated() {
        return (PlayerFmod4.skk(PlayerFmod4.getSKKACID(SystemPreferences.getInstance().getActivationID()),
                PlayerFmod4.getSKKPUID(SystemPreferences.getInstance().getPurchaseID())) == 1);
    }

    /**
     * Builds the read-only licence summary. Its Change Licence button switches to the entry form,
     * and Cancel only disposes the dialog.
     */
    private void showLiceneInfoPanel() {

        final AntialiasedEditorPane textPane = new AntialiasedEditorPane();
        textPane.setEditable(false);
        textPane.setOpaque(false);
        textPane.setContentType("text/html");
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only clicks (ACTIVATED events) open the link in the browser; hover enter and
                // exit events are ignored.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Native_HC.openURLInBrowser(e.getURL());
                }
            }
        });

        String infoText = sf.createMessageNew("activation/messages/message[@id='activation_licene_info']");
        textPane.setText(SkinManager.getInstance().formatHTML(infoText));
        // create licence details panel
        final JXPanel detailsPanel = new JXPanel();
        detailsPanel.setOpaque(false);
        detailsPanel.setBorder(UMBorderFactory.createTitledBorder(" ", detailsPanel));
        
        // The constructor text is a default that updateJLabelNew replaces with the localized label
        // for the given key.
        final AntialiasedLabel lUserName = new AntialiasedLabel("Name");
        sf.updateJLabelNew(lUserName, "activation/jdialog[@id='activation']/jlabel[@id='userName']");
        lUserName.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lDate = new AntialiasedLabel("Datum");
        sf.updateJLabelNew(lDate, "activation/jdialog[@id='activation']/jlabel[@id='date']");
        lDate.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lOrderNumber = new AntialiasedLabel("Order Number");
        sf.updateJLabelNew(lOrderNumber, "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");
        lOrderNumber.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lLicenceType = new AntialiasedLabel("Version");
        sf.updateJLabelNew(lLicenceType, "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");
        lLicenceType.setForeground(SkinManager.colorDialogTextForeground);

        // Value labels take the stored preferences as they are when this screen is built, so a
        // fresh call is needed to reflect newly saved values.
        final AntialiasedLabel lLicenceKeyValue = new AntialiasedLabel(SystemPreferences.getInstance().getActivationID());
        lLicenceKeyValue.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lUserNameValue = new AntialiasedLabel(SystemPreferences.getInstance().getUserName());
        lUserNameValue.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lDateValue = new AntialiasedLabel();
        lDateValue.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lOrderNumberValue = new AntialiasedLabel();
        lOrderNumberValue.setForeground(SkinManager.colorDialogTextForeground);
        final AntialiasedLabel lLicenceTypeValue = new AntialiasedLabel();
        lLicenceTypeValue.setForeground(SkinManager.colorDialogTextForeground);
        lUserNameValue.setText("unregistered");
        lLicenceTypeValue.setText(PlayerFmod4.getVersionString());
        lOrderNumberValue.setText(SystemPreferences.getInstance().getPurchaseID());
        // On macOS each row is fixed at its preferred height with no gap between rows; on other
        // platforms the rows use MigLayout's default sizing and gaps.
        if (HC_OS.isMacOSX()) {
            detailsPanel.setLayout(new MigLayout(
                    "insets 0",
                    "[]10![grow,fill]",
                    "[pref!]0!"));
        } else {
            detailsPanel.setLayout(new MigLayout(
                    "insets 0",
                    "[]10![grow,fill]",
                    "[]"));
        }
        // The column spec "[]10![grow,fill]" gives a label column, a fixed 10-pixel gap, and a
        // value column that stretches; each "newline" begins the next label/value row.
        detailsPanel.add(lUserName, "right");
        detailsPanel.add(lUserNameValue, "right");

        detailsPanel.add(lOrderNumber, "newline,right");
        detailsPanel.add(lOrderNumberValue, "left");

        detailsPanel.add(lLicenceType, "newline,right");
        detailsPanel.add(lLicenceKeyValue, "left");

        // create content panel
        JXPanel contentPanel = new JXPanel();
        // Lightens the skin's dialog background by a factor of 0.8, the same tint that every
        // screen in this dialog uses for its content panel.
        contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
        contentPanel.setOpaque(true);

        contentPanel.setLayout(new MigLayout("flowy", "[fill,grow]", "[]"));

        contentPanel.add(textPane, "");
        contentPanel.add(detailsPanel, "grow");

        // create button panel
        final JXPanel buttonPanel = this.createEmptyButtonPanel();

        // Push on both sides centres the two buttons, and the "tag ok"/"tag cancel" constraints
        // let MigLayout order them according to the platform's button order.
        buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));

        b_changeLicence = new UMJButton("Change Licence");
        b_changeLicence.setOpaque(false);
        b_changeLicence.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showEnterKeyPanel();
            }
        });
        sf.updateJButtonNew(b_changeLicence, "activation/jdialog/jbutton[@id='change']");

        final UMJButton bCancel = new UMJButton("Cancel");
        bCancel.setOpaque(false);
        sf.updateJButtonNew(bCancel, "general/jbutton[@id='cancel']");
        bCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeActivationDialog();
            }
        });
        buttonPanel.add(b_changeLicence, "tag ok");
        buttonPanel.add(bCancel, "tag cancel");

        // Fixes the preferred size at 450 by 300, so the message text wraps inside that box
        // instead of widening the dialog.
        contentPanel.setPreferredSize(new Dimension(450, 300));

        showMainPanel(contentPanel, buttonPanel);
    }

    /**
     * Builds the entry form and creates new text fields on every call. The fields start from the
     * snapshot values, so returning here after a failed attempt shows the last typed input.
     */
    private void showEnterKeyPanel() {
        String messageText = sf.createMessageNew("activation/messages/message[@id='activation_message']");
        String msg = SkinManager.getInstance().formatHTML(messageText);
        final AntialiasedEditorPane textPane = new AntialiasedEditorPane();
        textPane.setEditable(false);
        textPane.setOpaque(false);
        textPane.setContentType("text/html");
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Native_HC.openURLInBrowser(e.getURL());
                }
            }
        });
        textPane.setText(msg);

        // create licence details panel
        final JXPanel detailpanel = new JXPanel();
        detailpanel.setOpaque(false);
        detailpanel.setBorder(UMBorderFactory.createBoxBorder(detailpanel));

        final AntialiasedLabel userNameL = new AntialiasedLabel();
        userNameL.setForeground(SkinManager.colorDialogTextForeground);
        sf.updateJLabelNew(userNameL, "activation/jdialog[@id='activation']/jlabel[@id='userName']");
        tf_userName = new UMJTextField(userNameTMP, userNameL.getText());
        tf_userName.requestFocusInWindow();
        tf_userName.setShowResetButton(true);
        // This listener does nothing, so editing only the user name leaves the Activate button in
        // its current state until the order number or licence key changes.
        tf_userName.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {
            }
        });

        final AntialiasedLabel orderNumberL = new AntialiasedLabel("Order Number");
        sf.updateJLabelNew(orderNumberL, "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");
        orderNumberL.setForeground(SkinManager.colorDialogTextForeground);
        tf_orderNumber = new UMJTextField(orderNumberTMP, orderNumberL.getText());
        tf_orderNumber.requestFocusInWindow();
        tf_orderNumber.setShowResetButton(true);
        tf_orderNumber.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {
                // Activate is enabled only when all three fields are non-empty after trimming; for
                // example, name "Ann", order "  " and key "K1" leave it disabled because the order
                // number trims to empty.
                if (!tf_orderNumber.getText().trim().isEmpty() && !tf_userName.getText().trim().isEmpty() && !tf_activationID.getText().trim().isEmpty()) {
                    b_activate.setEnabled(true);
                } else {
                    b_activate.setEnabled(false);
                }

            }
        });

        final AntialiasedLabel lActivationID = new AntialiasedLabel("Licence Key");
        sf.updateJLabelNew(lActivationID, "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");
        lActivationID.setForeground(SkinManager.colorDialogTextForeground);
        tf_activationID = new UMJTextField(activationIDTMP, lActivationID.getText());
        tf_activationID.setShowResetButton(true);
        // Changes to the licence key are checked by checkPurchaseIDField, which trims only the
        // order number, so a key or name made of spaces counts as filled here.
        tf_activationID.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {
                checkPurchaseIDField();

            }
        });

        // create button panel
        final JXPanel buttonPanel = this.createEmptyButtonPanel();

        buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));

        b_activate = new UMJButton("Activate");
        sf.updateJButtonNew(b_activate, "activation/jdialog[@id='activation']/jbutton[@id='activate']");
        b_activate.setOpaque(false);
        b_activate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                activate();
            }
        });
        // Activate starts disabled even when the fields are pre-filled from preferences; it is
        // first enabled when the order number or licence key changes.
        b_activate.setEnabled(false);

        final UMJButton bCancel = new UMJButton();
        bCancel.setOpaque(false);
        sf.updateJButtonNew(bCancel, "general/jbutton[@id='cancel']");
        bCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeActivationDialog();
            }
        });
        buttonPanel.add(b_activate, "tag ok");
        buttonPanel.add(bCancel, "tag cancel");

        // Label column, a fixed 5-pixel gap, then an input column that grows to fill the remaining
        // width.
        detailpanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
        detailpanel.add(userNameL, " right");
        detailpanel.add(tf_userName, "");

        detailpanel.add(orderNumberL, "newline, right");
        detailpanel.add(tf_orderNumber, "");

        detailpanel.add(lActivationID, "right,newline");

        detailpanel.add(tf_activationID, "");

        // create content panel
        JXPanel contentPanel = new JXPanel();
        contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
        contentPanel.setOpaque(true);
        contentPanel.setLayout(new MigLayout("flowy", "[fill, grow]", "[]"));
        contentPanel.add(textPane, "");
        contentPanel.add(detailpanel, "grow");
        // Preferred size 450 by 350, leaving room for the three input rows under the message.
        contentPanel.setPreferredSize(new Dimension(450, 350));

        showMainPanel(contentPanel, buttonPanel);
    }

    /**
     * Tests the fields in order (order number trimmed, then licence key and user name untrimmed)
     * and enables Activate only if none of them is the empty string.
     */
    private void checkPurchaseIDField() {

        if (tf_orderNumber.getText().trim().equals("")) {
            b_activate.setEnabled(false);
        } else if (tf_activationID.getText().equals("")) {
            b_activate.setEnabled(false);
        } else if (tf_userName.getText().equals("")) {
            b_activate.setEnabled(false);
        } else {
            b_activate.setEnabled(true);

        }
    }

    /**
     * Returns the trimmed field text, so surrounding spaces never reach the licence check or the
     * saved preferences.
     */
    private String getActivationID() {
        return tf_activationID.getText().trim();
    }

    /**
     * Reads the same field as getOrderNumber and returns the same trimmed text.
     */
    private String getPurchaseID() {
        return tf_orderNumber.getText().trim();
    }

    /**
     * The snapshot fields are updated before the check so that both outcomes keep the typed input
     * for a later rebuild of the entry form.
     */
    private void activate() {
        orderNumberTMP = getOrderNumber();
        userNameTMP = getUserName();
        activationIDTMP = getActivationID();
        int r = PlayerFmod4.skk(PlayerFmod4.getSKKACID(getActivationID()),
                PlayerFmod4.getSKKPUID(getPurchaseID()));

        // Only a result of 1 saves all three values to preferences and shows the success screen;
        // any other result leaves the stored preferences unchanged.
        if (r == 1) {
            SystemPreferences.getInstance().setActivationID(getActivationID());
            SystemPreferences.getInstance().setPurchaseID(getPurchaseID());
            SystemPreferences.getInstance().setUserName(getUserName());
            showValidLicencePanel();
        } else {
            // re-check the stored licence after the failed attempt
            PlayerFmod4.skk(PlayerFmod4.getSKKACID(SystemPreferences.getInstance().getActivationID()),
                    PlayerFmod4.getSKKPUID(SystemPreferences.getInstance().getPurchaseID()));
            // Passes the raw result code on so that the failure text can be chosen according to
            // the code.
            showInvalidLicencePanel(r);
        }
    }

    private String getUserName() {
        return tf_userName.getText().trim();
    }

    private String getOrderNumber() {
        return tf_orderNumber.getText().trim();
    }

    /**
     * Builds the success screen. Restart hands control to restartSampleDecks, while Cancel only
     * disposes the dialog; the new licence is already saved either way.
     */
    private void showValidLicencePanel() {

        String messageText = sf.createMessageNew("activation/messages/message[@id='activation_successful_headline']");
        String msg = SkinManager.getInstance().formatHTML(messageText);
        final AntialiasedEditorPane textPane = new AntialiasedEditorPane();
        textPane.setEditable(false);
        textPane.setOpaque(false);
        textPane.setContentType("text/html");
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Native_HC.openURLInBrowser(e.getURL());
                }
            }
        });
        textPane.setText(msg);

        final AntialiasedEditorPane validMessagePane = new AntialiasedEditorPane();
        validMessagePane.setEditable(false);
        validMessagePane.setOpaque(false);
        validMessagePane.setContentType("text/html");
        validMessagePane.setText(getValidLicenceMessage());
        JXPanel messagePanel = createBorderPanel();
        messagePanel.setLayout(new MigLayout("", "[]", "[]"));
        messagePanel.add(validMessagePane);

        // create content panel
        JXPanel contentPanel = new JXPanel();

        final UMJButton okButton = new UMJButton("Restart");
        okButton.setOpaque(false);
        sf.updateJButtonNew(okButton, "general/jbutton[@id='restart']");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                SampleDecksMainPanel.getInstance().restartSampleDecks();
            }
        });
        final UMJButton cancelButton = new UMJButton("Cancel");
        cancelButton.setOpaque(false);
        sf.updateJButtonNew(cancelButton, "general/jbutton[@id='cancel']");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });

        // create button panel
        final JXPanel buttonPanel = this.createEmptyButtonPanel();
        buttonPanel.setLayout(new MigLayout("insets 2", "push[]push", ""));

        // Both buttons go into cell 0 0 and flow side by side within one column, which the
        // surrounding push gaps centre.
        buttonPanel.add(okButton, "tag ok, cell 0 0");
        buttonPanel.add(cancelButton, "tag cancel, cell 0 0");

        // The ":450:" constraint sets a preferred column width of 450, and "pref!" fixes each row
        // at its preferred height, with no gap between the headline and the message box.
        contentPanel.setLayout(new MigLayout("flowy, gap 0", "[fill, grow, :450:]", "[pref!]"));
        contentPanel.setOpaque(true);

        contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
        contentPanel.add(textPane, "");
        contentPanel.add(messagePanel, "");
        contentPanel.setPreferredSize(new Dimension(450, 350));

        showMainPanel(contentPanel, buttonPanel);
    }

    private String getValidLicenceMessage() {
        String messageText = sf.createMessageNew("activation/messages/message[@id='activation_successful_message']");
        String validMessage = SkinManager.getInstance().formatHTML(messageText);

        return validMessage;
    }

    /**
     * Builds the failure screen. Back rebuilds the entry form with the values just typed, and
     * Cancel disposes the dialog.
     */
    private void showInvalidLicencePanel(int status) {

        String messageText = sf.createMessageNew("activation/messages/message[@id='activation_failed_headline']");
        String msg = SkinManager.getInstance().formatHTML(messageText);
        final AntialiasedEditorPane textPane = new AntialiasedEditorPane();
        textPane.setEditable(false);
        textPane.setOpaque(false);
        textPane.setContentType("text/html");
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Native_HC.openURLInBrowser(e.getURL());
                }
            }
        });
        textPane.setText(msg);

        // Stored in a field rather than a local variable, and replaced on each failure, so it
        // always refers to the pane of the latest failure screen.
        invalidContentPanelTextPane = new AntialiasedEditorPane();
        invalidContentPanelTextPane.setEditable(false);
        invalidContentPanelTextPane.setContentType("text/html");
        invalidContentPanelTextPane.setText(getInvalidLicenceMessage(status));
        invalidContentPanelTextPane.setOpaque(false);
        invalidContentPanelTextPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Native_HC.openURLInBrowser(e.getURL());
                }
            }
        });

        JXPanel messagePanel = createBorderPanel();
        // The single row is sized at 450, which gives the failure message a tall area inside its
        // bordered panel.
        messagePanel.setLayout(new MigLayout("", "[]", "[450]"));
        messagePanel.add(invalidContentPanelTextPane);

        // create button panel
        final JXPanel buttonPanel = this.createEmptyButtonPanel();

        buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));
        final UMJButton bPrevious = new UMJButton("Back");
        bPrevious.setOpaque(false);
        sf.updateJButtonNew(bPrevious, "activation/jdialog/jbutton[@id='back']");
        bPrevious.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showEnterKeyPanel();
            }
        });

        final UMJButton bCancel = new UMJButton("Cancel");
        bCancel.setOpaque(false);
        sf.updateJButtonNew(bCancel, "general/jbutton[@id='cancel']");
        bCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });
        buttonPanel.add(bPrevious, "tag ok");
        buttonPanel.add(bCancel, "tag cancel");

        // create content panel
        JXPanel contentPanel = new JXPanel();
        contentPanel.setOpaque(true);
        contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
        contentPanel.setLayout(new MigLayout("flowy", "[fill,grow]", "[]"));
        contentPanel.add(textPane, "");
        contentPanel.add(messagePanel, "growx");
        // Made 500 wide, 50 more than the other screens, to fit the failure message box.
        contentPanel.setPreferredSize(new Dimension(500, 350));
        showMainPanel(contentPanel, buttonPanel);
    }

    /**
     * Maps the result code to a message key: -37 selects the key
     * activation_failed_old_version_message, and every other code, for example 0, falls to the
     * default failure message. The code and the resulting HTML are both printed to standard
     * output.
     */
    private String getInvalidLicenceMessage(int status) {
        String msg = "";

        System.out.println("errorCode = " + status);

        String messageText;
        switch (status) {
            case -37:
                messageText = sf.createMessageNew("activation/messages/message[@id='activation_failed_old_version_message']");
                break;
            default:
                messageText = sf.createMessageNew("activation/messages/message[@id='activation_failed_message']");
                break;
        }
        msg = SkinManager.getInstance().formatHTML(messageText);
        System.out.println("msg = " + msg);
        return msg;
    }

    /**
     * Disposing does not clear the cached instance, so a later getInstance returns this dialog
     * with the last built screen.
     */
    private void closeActivationDialog() {
        this.dispose();
    }

    /**
     * Both inherited hooks only dispose the dialog; neither saves anything to preferences.
     */
    @Override
    public void cancel() {

        closeActivationDialog();
    }

    @Override
    public void ok() {
        closeActivationDialog();
    }

    /**
     * Asks a yes/no question. The vendor page opens only when the answer equals OK_OPTION, and any
     * error while building the URL or opening the browser is logged and reported to the user in an
     * information dialog.
     */
    private void purchase() {
        String title = sf.createMessageNew("activation/jdialog[@id='activation']/jbutton[@id='purchase']");
        String msg = sf.createMessageNew("activation/messages/message[@id='open_website']");
        int i = UMJOptionPane.showConfirmDialog(
                instance,
                msg,
                title,
                UMJOptionPane.YES_NO_OPTION);

        if (i != UMJOptionPane.OK_OPTION) {
            // don't open web-page
        } else {
            try {
                URL url = new URL("http://www.vendor.example/index.php?c=cHVyY2hhc2U=&uma=4");
                Native_HC.openURLInBrowser(url);
            } catch (Throwable t) {
                logger.log(Level.WARNING, "", t);
                JOptionPane.showMessageDialog(this, "Could not open web browser. Go to www.vendor.example please.", SystemPreferences.getInstance().getAppNameAndVersion(), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Standalone launcher: it sets the default locale to English before the skin is initialised
     * and the dialog is built, and setVisible blocks until the modal dialog is closed.
     */
    public static void main(String[] args) {
        Locale.setDefault(Locale.ENGLISH);
        SkinManager.getInstance().init();
        JFrame jf = new JFrame("Test");
        ActivationDialogSD2 dialog = ActivationDialogSD2.getInstance(jf);
        dialog.setVisible(true);
    }
}
