/*
 * Shows a modal licence dialog that either displays the stored licence or collects a new one. The
 * constructor checks the stored activation ID and purchase ID from SystemPreferences through
 * NativePlayer.verifyKey. A result of 1 shows a read-only licence summary; any other result shows
 * the entry form built by showActivationForm. The form's Activate button calls activate, which
 * verifies the typed values and, only on 1, saves them to SystemPreferences and shows a success
 * screen with Restart; otherwise it shows a failure screen whose Back button rebuilds the form.
 * Each screen replaces the dialog body and footer through setContent, and one shared instance is
 * handed out by getInstance.
 */
package com.solvato.sampledecks;

import com.evsatix.platform.AppEnvironment;
import com.evsatix.gui.Translator;
import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.AntialiasedEditorPane;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.components.HeaderFooterDialog;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Every screen is built fresh and installed with setContent, so the widget fields below always
 * belong to whichever screen was built last.
 */
public  final class ActivationDialog extends HeaderFooterDialog {

    /**
     * Created lazily by getInstance. Nothing in this class clears it, so a disposed dialog is
     * handed out again with the screen it last showed.
     */
    private static ActivationDialog instance;
    private  Translator translator = Translator.getInstance();
    /**
     * These fields are assigned only by showActivationForm. activate and the field listeners read
     * them, so they stay null until the form has been built at least once.
     */
    UMJTextField activationIdField;
    UMJTextField purchaseIdField;
    UMJButton activateButton;
    private UMJButton changeLicenceButton;
    private AntialiasedEditorPane errorView;
    /**
     * These three strings start as the stored preferences and prefill the form fields. activate
     * overwrites them with the trimmed entries before verifying, so a form rebuilt from Back shows
     * what the user just tried rather than the stored values.
     */
    private String userName = SystemPreferences.getInstance().getUserName();

    private String purchaseId = SystemPreferences.getInstance().getPurchaseID();

    private String activationId = SystemPreferences.getInstance().getActivationID();
    UMJTextField userNameField;

    /**
     * The frame argument is used only on the first call; later calls return the existing dialog
     * whatever frame they pass. The method is synchronized so that two callers cannot create two
     * instances.
     */
    public static synchronized  ActivationDialog getInstance (final MainFrame frame) {
        if (instance == null)
            instance = new ActivationDialog(frame);

        return instance;
    }


    /**
     * Builds exactly one screen, adds a close handler, then sizes and centres the window. The
     * screen chosen depends only on the stored licence, not on anything passed in.
     */
    private ActivationDialog(final Frame parent) throws HeadlessException {
        super(parent);
        setModal(true);
        String s = "activation/jdialog/jlabel[@id='dialog_title']";//$NON-NLS-1$
        setTitle(translator.lookupText(s, true));
        // A stored purchase ID of "0" is treated as none, so the form's order-number field starts
        // empty instead of showing 0. This line requires getPurchaseID to return a non-null
        // string.
        if (purchaseId.equals("0")) {
            purchaseId = "";
        }
        // Runs the superclass component setup before any screen below calls setContent or
        // createFooter.
        super.initComponents();



        // isActivated runs the native check once, and the key is then verified a second time just
        // below. The second result is what picks the screen.
        if (isActivated()) {

            // VERIFY THE KEY
            int msgcode = NativePlayer.verifyKey(NativePlayer.toKeyBytes(
                    SystemPreferences.getInstance().getActivationID()),
                    NativePlayer.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()) );

            // Only the code 1 counts as active. Every other code, including the negative ones
            // handled in activate, falls through to the entry form.
            if (msgcode == 1)
            // PLAYER IS ACTIVE
            {
                AntialiasedEditorPane infoPane = new AntialiasedEditorPane();
                infoPane.setEditable(false);
                infoPane.setOpaque(false);
                String msg = "";
                infoPane.setContentType("text/html");
                // Clicking a link in the HTML text opens it in the system browser. Only ACTIVATED
                // events are handled, so hovering over a link does nothing.
                infoPane.addHyperlinkListener(new HyperlinkListener() {
                    @Override
                    public void hyperlinkUpdate(final HyperlinkEvent e) {
                        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                            AppEnvironment.openInBrowser(e.getURL());
                        }
                    }
                });
                s = "activation/messages/message[@id='activation_licene_info']";//$NON-NLS-1$
                msg = translator.lookupText(s, true);
                // Applies the theme's HTML styling to the translated text before it is shown as
                // text/html.
                msg = AppTheme.getInstance().wrapInHtmlStyle(msg);
                infoPane.setText(msg);

                AntialiasedLabel nameLabel  = new AntialiasedLabel("Name");
                // The label keeps its default English text if the translator leaves it unchanged.
                translator.translateLabel(nameLabel, "activation/jdialog[@id='activation']/jlabel[@id='userName']");//$NON-NLS-1$
                nameLabel.setForeground(AppTheme.lightText);

                AntialiasedLabel orderLabel = new AntialiasedLabel("Order Number");
                translator.translateLabel(orderLabel, "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");//$NON-NLS-1$
                orderLabel.setForeground(AppTheme.lightText);

                AntialiasedLabel versionLabel = new AntialiasedLabel("Version");
                // The row labelled "Version" takes its translated text from the activation_id
                // entry, and its value column shows the stored activation ID.
                translator.translateLabel(versionLabel, "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");//$NON-NLS-1$
                versionLabel.setForeground(AppTheme.lightText);

                AntialiasedLabel activationIdLabel = new AntialiasedLabel(SystemPreferences.getInstance().getActivationID());
                activationIdLabel.setForeground(AppTheme.lightText);

                AntialiasedLabel userNameLabel =  new AntialiasedLabel(SystemPreferences.getInstance().getUserName());
                userNameLabel.setForeground(AppTheme.lightText);
                AntialiasedLabel productLabel =  new AntialiasedLabel();
                productLabel.setForeground(AppTheme.lightText);
                AntialiasedLabel purchaseIdLabel =  new AntialiasedLabel();
                purchaseIdLabel.setForeground(AppTheme.lightText);
                userNameLabel.setText("unregistered");
                productLabel.setText (NativePlayer.getProductName());
                purchaseIdLabel.setText (SystemPreferences.getInstance().getPurchaseID());


                JXPanel inputPanel = new JXPanel();
                inputPanel.setOpaque(false);
                inputPanel.setBorder(UMBorderFactory.createBoxBorder(inputPanel));

                // On macOS the panel keeps MigLayout's default insets and has three row
                // constraints. Elsewhere the insets are 0. In both cases the columns are a label
                // column, a fixed 10-pixel gap (the ! makes it rigid), and a value column that
                // grows and fills.
                if (HC_OS.isMacOSX()) {
                    inputPanel.setLayout(new MigLayout (
                        "",//$NON-NLS-1$
                        "[]10![grow,fill]",//$NON-NLS-1$
                        "[][][]"));//$NON-NLS-1$
            }
            else
                 inputPanel.setLayout(new MigLayout (
                        "insets 0",//$NON-NLS-1$
                        "[]10![grow,fill]",//$NON-NLS-1$
                        "[]"));//$NON-NLS-1$

                // Each label is followed by its value. "newline" starts the next row, which gives
                // three rows: name, order number and version.
                inputPanel.add(nameLabel, "right");
                inputPanel.add(userNameLabel, "right");
                inputPanel.add(orderLabel, "newline,right");
                inputPanel.add(purchaseIdLabel, "left");
                inputPanel.add(versionLabel, "newline,right");
                inputPanel.add(activationIdLabel, "left");

               
                JXPanel mainPanel = new JXPanel();
                // All screens in this dialog use the same background, the theme highlight colour
                // lightened by 0.8, so switching screens does not flash a different colour.
                mainPanel.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
                mainPanel.setOpaque(true);
                // flowy stacks the info text above the input box in one column that fills the
                // width.
                mainPanel.setLayout(new MigLayout (
                    "flowy",//$NON-NLS-1$
                    "[fill,grow]",//$NON-NLS-1$
                    "[]"));//$NON-NLS-1$

                mainPanel.add(infoPane, "");//$NON-NLS-1$
                mainPanel.add(inputPanel, "grow");//$NON-NLS-1$

                JXPanel buttonPanel = createFooter();
                // "push[][]push" places the two buttons in the middle of the footer. The "tag ok"
                // and "tag cancel" constraints let MigLayout order them by platform button
                // convention.
                buttonPanel.setLayout(new MigLayout (
                    "insets 2",//$NON-NLS-1$
                    "push[][]push",//$NON-NLS-1$
                    ""));//$NON-NLS-1$

                changeLicenceButton = new UMJButton ("Change Licence");
                changeLicenceButton.setOpaque(false);
                // Replaces this summary screen with the entry form inside the same dialog, so the
                // user can enter a different licence without reopening it.
                changeLicenceButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        showActivationForm();
                    }
                });
                s = "activation/jdialog/jbutton[@id='change']";//$NON-NLS-1$
                translator.translateButton(changeLicenceButton, s);

                UMJButton cancel = new UMJButton ("Cancel");//$NON-NLS-1$
                cancel.setOpaque(false);
                s = "general/jbutton[@id='cancel']";//$NON-NLS-1$
                translator.translateButton(cancel, s);
                cancel.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        dispose();
                    }
                });


                buttonPanel.add(changeLicenceButton, "tag ok");//$NON-NLS-1$
                buttonPanel.add(cancel, "tag cancel");//$NON-NLS-1$




                // The preferred size is what pack uses for this screen, giving a 450x300 body.
                mainPanel.setPreferredSize(new Dimension(450, 300));

                setContent(mainPanel, buttonPanel);

            }
            else {
                // KEY VERIFY FAILED
                showActivationForm();
            }


        }
        else {
            // KEY NOT SET
            showActivationForm();
        }


        // Closing the window only disposes it. The static instance still holds the dialog, so
        // getInstance returns this same object the next time it is called.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                isActivated();

                dispose();

            }
        });
        // pack runs after the first screen is installed, so the window size comes from that
        // screen's preferred size. Passing null to setLocationRelativeTo centres the window on the
        // screen.
        pack();

        setLocationRelativeTo(null);

    }

    
    /**
     * Returns true only when verifyKey returns 1 for the stored activation ID and purchase ID. Any
     * other code, for example -37, gives false. The method is static and reruns the native check
     * on every call; nothing is cached.
     */
    static  boolean isActivated () {

        int msgcode = NativePlayer.verifyKey(NativePlayer.toKeyBytes(
                            SystemPreferences.getInstance().getActivationID()),
                            NativePlayer.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()) );
            if (msgcode == 1)
                return true;
            else
                return false;


    }


    /**
     * Builds the entry screen and reassigns userNameField, purchaseIdField, activationIdField and
     * activateButton, replacing any earlier instances. It is called from the constructor, from
     * Change Licence and from Back, and it prefills the fields from the userName, purchaseId and
     * activationId fields.
     */
    void showActivationForm() {
        String s = "activation/messages/message[@id='activation_message']";//$NON-NLS-1$
        String msg = translator.lookupText(s, true);
        msg = AppTheme.getInstance().wrapInHtmlStyle(msg);

        AntialiasedEditorPane headline = new AntialiasedEditorPane();
        headline.setEditable(false);
        headline.setOpaque(false);
        headline.setContentType("text/html");
        headline.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(final HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    AppEnvironment.openInBrowser(e.getURL());
                }
            }
        });
        headline.setText(msg);


        AntialiasedLabel userNameLabel = new AntialiasedLabel();
        userNameLabel.setForeground(AppTheme.lightText);
        translator.translateLabel(userNameLabel, "activation/jdialog[@id='activation']/jlabel[@id='userName']");//$NON-NLS-1$
        // The field's initial text comes from the userName field, so after a failed attempt it
        // shows the name that was just entered.
        userNameField = new UMJTextField (userName, userNameLabel.getText());
        userNameField.requestFocusInWindow();
        userNameField.setShowResetButton(true);
        userNameField.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {
            }
        });

        AntialiasedLabel orderNumberLabel = new AntialiasedLabel("Order Number");
        translator.translateLabel(orderNumberLabel, "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");//$NON-NLS-1$
        orderNumberLabel.setForeground(AppTheme.lightText);
        purchaseIdField = new UMJTextField (purchaseId, orderNumberLabel.getText());
        purchaseIdField.requestFocusInWindow();
        purchaseIdField.setShowResetButton(true);
        // Enables Activate only when all three fields are non-empty after trimming; for example, "
        // " as the order number keeps it disabled. The listener refers to activationIdField and
        // activateButton, which are assigned later in this method; this works because it runs only
        // on later edits.
        purchaseIdField.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {
                if (!purchaseIdField.getText().trim().isEmpty() && !userNameField.getText().trim().isEmpty()
                        && !activationIdField.getText().trim().isEmpty()) {
                    activateButton.setEnabled(true);
            }
                else
                    activateButton.setEnabled(false);
            }
        });

        AntialiasedLabel activationIdLabel = new AntialiasedLabel("Licence Key");
        translator.translateLabel(activationIdLabel, "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");//$NON-NLS-1$
        activationIdLabel.setForeground(AppTheme.lightText);
        activationIdField = new UMJTextField (activationId, activationIdLabel.getText());
        activationIdField.setShowResetButton(true);
        // Applies the same enable rule when the licence key changes, but only the order number is
        // trimmed in this check. A key or name made only of spaces therefore counts as filled
        // here.
        activationIdField.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public void textChanged() {

                if (!purchaseIdField.getText().trim().equals("") &&
                        !activationIdField.getText().equals("")
                            && !userNameField.getText().equals("")
                                ) {
                    activateButton.setEnabled(true);
                }
                else {
                    activateButton.setEnabled(false);
                }

            }
        });

        // Closes the dialog without saving anything to SystemPreferences.
        UMJButton startTrialButton = new UMJButton("14 Days Trial");
        startTrialButton.setOpaque(false);
        startTrialButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        });

        JXPanel buttonPanel = createFooter();
        buttonPanel.setLayout(new MigLayout (
            "insets 2",//$NON-NLS-1$
            "push[][]push",//$NON-NLS-1$
            ""));//$NON-NLS-1$

        activateButton = new UMJButton("Activate");//$NON-NLS-1$
        s = "activation/jdialog[@id='activation']/jbutton[@id='activate']";//$NON-NLS-1$
        translator.translateButton(activateButton, s);
        activateButton.setOpaque(false);
        activateButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                activate();
            }
        });
        // Activate starts disabled. The listeners react only to text changes, so even when all
        // three fields are prefilled the button stays off until the order number or the key is
        // edited.
        activateButton.setEnabled(false);

        UMJButton cancel = new UMJButton();
        cancel.setOpaque(false);
        s = "general/jbutton[@id='cancel']";//$NON-NLS-1$
        translator.translateButton(cancel, s);
        cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        });


        // The trial button has no tag, so MigLayout puts it after the tagged buttons in the
        // footer.
        buttonPanel.add(activateButton, "tag ok");//$NON-NLS-1$
        buttonPanel.add(cancel, "tag cancel");//$NON-NLS-1$
        buttonPanel.add(startTrialButton, "");//$NON-NLS-1$


        JXPanel inputPanel = new JXPanel();
        inputPanel.setOpaque(false);
        inputPanel.setBorder(UMBorderFactory.createBoxBorder(inputPanel));
        // Uses the same two-column label/field layout as the summary screen, with a rigid 5-pixel
        // gap between the columns.
        inputPanel.setLayout(new MigLayout (
            "",//$NON-NLS-1$
            "[]5![grow,fill]",//$NON-NLS-1$
            "[]"));//$NON-NLS-1$
        inputPanel.add(userNameLabel, " right");//$NON-NLS-1$
        inputPanel.add(userNameField, "");//$NON-NLS-1$
        inputPanel.add(orderNumberLabel, "newline, right");//$NON-NLS-1$
        inputPanel.add(purchaseIdField, "");//$NON-NLS-1$
        inputPanel.add(activationIdLabel, "right,newline");//$NON-NLS-1$
        inputPanel.add(activationIdField, "");//$NON-NLS-1$

        JXPanel mainPanel = new JXPanel();
        mainPanel.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
        mainPanel.setOpaque(true);
        mainPanel.setLayout(new MigLayout (
            "flowy",//$NON-NLS-1$
            "[fill, grow]",//$NON-NLS-1$
            "[]"));//$NON-NLS-1$
        mainPanel.add(headline, "gapbottom 10");//$NON-NLS-1$
        mainPanel.add(inputPanel, "grow");//$NON-NLS-1$
        // The form is 50 pixels taller than the summary screen to make room for the editable
        // fields and the headline gap.
        mainPanel.setPreferredSize(new Dimension(450, 350));

        // Replaces whatever screen is showing. That is why the same method serves the first
        // display, Change Licence and Back.
        setContent(mainPanel, buttonPanel);
    }


    /**
     * returns user activation key.
     *
     * @return activation key
     */
    private  String getActivationKey() {
        // The key is trimmed here, so the value that is verified and the value saved to
        // preferences are both free of surrounding spaces.
        return activationIdField.getText().trim();
    }


    private String getPurchaseId() {
        return purchaseIdField.getText().trim();
    }


    /**
     * Copies the trimmed entries into the prefill fields first, then verifies the typed key and
     * order number rather than the stored ones. Only a result of 1 writes to SystemPreferences.
     * Any other result leaves the stored licence untouched and shows the failure screen.
     */
    void activate(){


        purchaseId = purchaseIdField.getText().trim();
        userName = getEnteredUserName();
        activationId = getActivationKey();


       // The entered strings are converted with the same toKeyBytes and purchaseIdBytes helpers
       // used for the stored values, so the entered and stored licences are checked the same way.
       int msgcode = NativePlayer.verifyKey(NativePlayer.toKeyBytes(getActivationKey()), NativePlayer.purchaseIdBytes(getPurchaseId()) );


       if (msgcode == 1)
       // SUCCESS - activation
       {
            // All three values are saved trimmed, so a later isActivated reads back exactly the
            // values that passed verification here.
            SystemPreferences.getInstance().setActivationID(getActivationKey());
            SystemPreferences.getInstance().setPurchaseID(getPurchaseId());
            SystemPreferences.getInstance().setUserName(getEnteredUserName());




            //create a headline
            String s = "activation/messages/message[@id='activation_successful_headline']";//$NON-NLS-1$
            String msg = translator.lookupText(s, true);
            msg = AppTheme.getInstance().wrapInHtmlStyle(msg);
            AntialiasedEditorPane headlinePane = new AntialiasedEditorPane();
            headlinePane.setEditable(false);
            headlinePane.setOpaque(false);
            headlinePane.setContentType("text/html");
            headlinePane.addHyperlinkListener(new HyperlinkListener() {
                @Override
                public void hyperlinkUpdate(final HyperlinkEvent e) {
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        AppEnvironment.openInBrowser(e.getURL());
                    }
                }
            });
            headlinePane.setText(msg);


            //creates the message
            AntialiasedEditorPane messagePane = new AntialiasedEditorPane();
            messagePane.setEditable(false);
            messagePane.setOpaque(false);
            messagePane.setContentType("text/html");

            s = "activation/messages/message[@id='activation_successful_message']";//$NON-NLS-1$
            msg = translator.lookupText(s, true);
            msg = AppTheme.getInstance().wrapInHtmlStyle(msg);
            messagePane.setText(msg);
            //add the message to a panel
            JXPanel successImagePanel = createButtonPanel();
            successImagePanel.setLayout(new MigLayout ("","[]","[]"));
            successImagePanel.add(messagePane);

           


            // Despite its name, this panel is the body of the success screen and holds the
            // headline and the message. The buttons go into footer below.
            JXPanel buttonPanel = new JXPanel();

            UMJButton ok = new UMJButton ("Restart");
            ok.setOpaque(false);
           
            s = "general/jbutton[@id='restart']";//$NON-NLS-1$
            translator.translateButton(ok, s);
            ok.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Restarts the program; this handler does not close the dialog.
                    MainFrame.getInstance().restart();
            	}
             });
            // Cancel calls cancel(), which only disposes the dialog. The values saved above stay
            // in preferences.
            UMJButton cancel = new UMJButton ("Cancel");
            cancel.setOpaque(false);
           
            s = "general/jbutton[@id='cancel']";//$NON-NLS-1$
            translator.translateButton(cancel, s);
            cancel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    cancel();
            	}
             });



            JXPanel footer = createFooter();
            // "push[]push" makes a single centred column. Placing both buttons at "cell 0 0" puts
            // them side by side in that one cell.
            footer.setLayout(new MigLayout("insets 2", "push[]push", ""));

            footer.add(ok, "tag ok, cell 0 0");
            footer.add(cancel, "tag cancel, cell 0 0");

            // The column has a preferred width of 450, written :450: in min:pref:max form.
            // "[pref!]" fixes each row at its preferred height, and flowy with gap 0 stacks the
            // headline directly above the message.
            buttonPanel.setLayout(new MigLayout ("flowy, gap 0",
                    "[fill, grow, :450:]",
                    "[pref!]"));
            buttonPanel.setOpaque(true);
            buttonPanel.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
            buttonPanel.add(headlinePane, "");
            buttonPanel.add(successImagePanel, "");
            buttonPanel.setPreferredSize(new Dimension(450, 350));

            setContent(buttonPanel, footer);

        }
       else
       // FAILED - activation
       {
            // verifies the stored licence again; the result is not used
            NativePlayer.verifyKey(NativePlayer.toKeyBytes(SystemPreferences.getInstance().getActivationID()), NativePlayer.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()) );
            

            //this part creates a headline which tells the
            //user that the activation failed
            String s = "activation/messages/message[@id='activation_failed_headline']";//$NON-NLS-1$
            String msg = translator.lookupText(s, true);
            msg = AppTheme.getInstance().wrapInHtmlStyle(msg);

            AntialiasedEditorPane headlinePane = new AntialiasedEditorPane();
            headlinePane.setEditable(false);
            headlinePane.setOpaque(false);
            headlinePane.setContentType("text/html");
            headlinePane.addHyperlinkListener(new HyperlinkListener() {
                @Override
                public void hyperlinkUpdate(final HyperlinkEvent e) {
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        AppEnvironment.openInBrowser(e.getURL());
                    }
                }
            });
            headlinePane.setText(msg);

            //text area to show the error message
            errorView = new AntialiasedEditorPane();
            errorView.setEditable(false);
            errorView.setContentType("text/html");
            // Prints the verify result and, further down, the chosen message to standard output.
            System.out.println("errorCode = " + msgcode);
            //this switch sets the error message to be shown if activation fails
            switch (msgcode) {
                    case -37:
                    
                    s = "activation/messages/message[@id='activation_failed_old_version_message']";//$NON-NLS-1$
                    msg = translator.lookupText(s, true);
                    msg = AppTheme.getInstance().wrapInHtmlStyle(msg);
                    
                    break;
                default:
                    
                    s = "activation/messages/message[@id='activation_failed_message']";//$NON-NLS-1$
                    msg = translator.lookupText(s, true);
                    msg = AppTheme.getInstance().wrapInHtmlStyle(msg);
                    
                    break;
            }
            System.out.println("msg = " + msg);
            errorView.setText(msg);
            errorView.setOpaque(false);
            errorView.addHyperlinkListener(new HyperlinkListener() {
                @Override
                public void hyperlinkUpdate(final HyperlinkEvent e) {
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        AppEnvironment.openInBrowser(e.getURL());
                    }
                }
            });



            JXPanel errorImagePanel = createButtonPanel();
            // The single row is requested at 450 pixels for the error text.
            errorImagePanel.setLayout(new MigLayout ("","[]","[450]"));

            errorImagePanel.add(errorView);

            JXPanel buttonPanel = createFooter();
            buttonPanel.setLayout(new MigLayout (
                "insets 2",//$NON-NLS-1$
                "push[][]push",//$NON-NLS-1$
                ""));//$NON-NLS-1$

            //back button
            UMJButton back = new UMJButton ("Back");//$NON-NLS-1$
            back.setOpaque(false);
            s = "activation/jdialog/jbutton[@id='back']";//$NON-NLS-1$
            translator.translateButton(back, s);
            back.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Rebuilds the entry form. Because activate already copied the entries into
                    // userName, purchaseId and activationId, the form comes back filled with the
                    // values that failed.
                    showActivationForm();
            	}
             });

            //cancel button
            UMJButton cancel = new UMJButton ("Cancel");//$NON-NLS-1$
            cancel.setOpaque(false);
            s = "general/jbutton[@id='cancel']";//$NON-NLS-1$
            translator.translateButton(cancel, s);
            cancel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Closes the dialog and leaves the stored licence unchanged.
                    cancel();
            	}
             });

            //assign the buttons to the panel
            buttonPanel.add(back, "tag ok");//$NON-NLS-1$
            buttonPanel.add(cancel, "tag cancel");//$NON-NLS-1$

            JXPanel errorPanel = new JXPanel();
            errorPanel.setOpaque(true);
            errorPanel.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
            errorPanel.setLayout(new MigLayout ("flowy","[fill,grow]","[]"));//$NON-NLS-1$
            errorPanel.add(headlinePane, "");//$NON-NLS-1$
            errorPanel.add(errorImagePanel, "growx");//$NON-NLS-1$
            // The failure screen is 500 wide, wider than the 450 of the other screens.
            errorPanel.setPreferredSize(new Dimension(500, 350));
            setContent(errorPanel, buttonPanel);

        }

    }

    /**
     * Trims the entered name, so leading and trailing spaces are never saved.
     */
    private String getEnteredUserName() {
        return (userNameField.getText().trim());
    }

    /**
     * Both overrides only dispose the window. The instance survives for reuse through getInstance,
     * and nothing is saved here.
     */
    @Override
    public final void cancel () {
        dispose();
    }

    @Override
    public final void ok() {
        dispose();
    }

}
