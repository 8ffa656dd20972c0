/*
 * A support form that takes an e-mail address, support code and problem text and builds an XML
 * request that also holds the full contents of the logFiles array. It posts that request over HTTP
 * on a background thread. The panel listens to the HTTP Session's state and progress events to
 * drive the busy label, then parses the server's XML reply and shows its root text in a dialog.
 * logFiles must be set before sending; setMail and setOrderNumber prefill fields.
 */
package com.solvato.main.progress;

import com.evsatix.codec.Encoder;
import com.evsatix.gui.Translator;
import com.evsatix.java.file.FileUtils2;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.main.view.swingcomponents.UMJScrollPane;
import com.solvato.main.view.swingcomponents.UMJTextArea;
import com.solvato.main.view.swingcomponents.UMJTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.StringReader;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.http.Method;
import org.jdesktop.http.Request;
import org.jdesktop.http.Response;
import org.jdesktop.http.Session;
import org.jdesktop.http.State;
import org.jdesktop.http.async.AsyncHttpRequest;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdom2.Document;
import org.jdom2.input.SAXBuilder;

public final class LogfileSupportPanel extends JXPanel implements PropertyChangeListener {
    /**
     * Each {name} placeholder is replaced once by replaceFirst in sendLogfiles, with the log
     * contents filled in last.
     */
    private static String REQUEST_TEMPLATE =
            "<request>" +
                    "<mail>{mail}</mail>" +
                    "<ordernumber>{ordernumber}</ordernumber>" +
                    "<supportcode>{supportcode}</supportcode>" +
                    "<locale>{locale}</locale>" +
                    "<problem>{problem}</problem>" +
                    "<logfiles>{logfiles}</logfiles>" +
                    "</request>";
    /**
     * Both are static, so each constructor overwrites them with translated text shared by all
     * instances. The send button's handler compares its label against them to choose send or
     * cancel.
     */
    static String cancelButtonText = "Cancel";
    static String sendButtonText = "Send Logfiles...";
    private UMJTextField mailField;
    private UMJTextField supportCodeField;
    private UMJTextField orderNumberField;
    private UMJTextArea problemArea;
    Request request;
    // The system property sampledecks.support.url, when set, replaces the support address.
    private String logfilesUrl = System.getProperty("sampledecks.support.url", "https://www.support-portal.example/contact/logfiles.php");
    UMJButton sendButton;
    private JXBusyLabel busyLabel;
    Logger logger = Logger.getLogger(getClass().getName());
    private String requestBody;
    Response response;
    private Translator resources;
    private String connectingText = "Connecting to server...";
    /**
     * Must be non-null when sendLogfiles runs; each file is read whole into the request.
     */
    public File[] logFiles;
    private String appName = "?";
    Session session;
    /**
     * Set when the session reports SENT; after that, progress events no longer rewrite the busy
     * text.
     */
    private boolean dataSent = false;

    public LogfileSupportPanel(String appName) {
        this.appName = appName;
        resources = Translator.getInstance();

        setOpaque(false);
        // These lookups replace the English defaults and must run before sendButton is built,
        // because its label and click handler depend on them.
        sendButtonText = resources.lookupText("setup/extras/jbutton[@id='send']/text", true);
        cancelButtonText = resources.lookupText("general/jbutton[@id='cancel']/text", true);
        connectingText = resources.lookupText("setup/extras/message[@id='connecting']", true);

        AntialiasedLabel headline = new AntialiasedLabel("Support");
        headline.setFont(headline.getFont().deriveFont(20f));


        AntialiasedLabel introductionLabel = new AntialiasedLabel();
        resources.translateLabel(introductionLabel, "setup/extras/jlabel[@id='introduction']");
        introductionLabel.setFont(introductionLabel.getFont().deriveFont(12f));
        introductionLabel.setOpaque(false);
        introductionLabel.setLineWrap(true);
        AntialiasedLabel mailLabel = new AntialiasedLabel("E-Mail");
        resources.translateLabel(mailLabel, "setup/extras/jlabel[@id='email']");
        mailField = new UMJTextField();
        mailField.setShowResetButton(true);
        AntialiasedLabel orderNumberLabel = new AntialiasedLabel("Order Number");
        resources.translateLabel(orderNumberLabel, "setup/extras/jlabel[@id='ordernumber']");
        orderNumberField = new UMJTextField();
        orderNumberField.setShowResetButton(true);
        // Read-only here; its value comes only from setOrderNumber.
        orderNumberField.setEditable(false);
        AntialiasedLabel supportCodeLabel = new AntialiasedLabel("Support Code");
        resources.translateLabel(supportCodeLabel, "setup/extras/jlabel[@id='supportcode']");
        supportCodeField = new UMJTextField();
        supportCodeField.setShowResetButton(true);
        resources.translateTextField(supportCodeField, "setup/extras/jtextfield[@id='supportcode']");

        AntialiasedLabel problemLabel = new AntialiasedLabel("Problem");
        resources.translateLabel(problemLabel, "setup/extras/jlabel[@id='problem']");
        problemArea = new UMJTextArea();
        problemArea.setEditable(true);

        sendButton = new UMJButton(sendButtonText);
        sendButton.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent actionEvent) {
                // One button does both jobs, so its current label, switched by setSending, decides
                // the action.
                if (sendButton.getText().equals(sendButtonText)) {
                    sendLogfiles();
                } else if (sendButton.getText().equals(cancelButtonText)) {
                    // Cancel detaches this panel from the session so later state and progress
                    // events leave the form alone, then restores editing. The thread started in
                    // sendLogfiles keeps running.
                    if (session != null) {
                        session.removePropertyChangeListener(LogfileSupportPanel.this);
                    }
                    setSending(false);
                }
            }
        });
        busyLabel = new JXBusyLabel();
        busyLabel.setVisible(false);
        busyLabel.setBusy(false);


        JPanel panbelButtons = new JPanel(new MigLayout("insets 0 0 0 0", "", ""));
        panbelButtons.setOpaque(false);
        panbelButtons.add(sendButton, "");
        panbelButtons.add(busyLabel, "");


        // flowy stacks the components in one column. The eight row constraints match the eight
        // components added below, and the seventh row, holding the problem scroll pane, is the one
        // that grows.
        setLayout(new MigLayout(" flowy, width 400:400:, hmin 30, fill",
                "[grow,fill]",
                "[][][][][][][grow][]"));

        add(introductionLabel, "gapbottom 20");

        add(mailLabel, "");
        add(mailField, "gapbottom 5");

        add(supportCodeLabel, "");
        add(supportCodeField, "");


        add(problemLabel, "");
        add(new UMJScrollPane(problemArea), "gapbottom 5 , h pref:30%:, wmin 200, grow");

        add(panbelButtons, "");

    }

    void sendLogfiles() {

        final String mail = getMail();
        final String orderNumber = orderNumberField.getText().trim();
        final String code = supportCodeField.getText().trim();
        final String problemMessage = problemArea.getText().trim();
        String locale = Locale.getDefault().getLanguage();


        // Only checks that an "@" appears somewhere: "a@" passes, an empty field fails and focus
        // returns to the field.
        if (!mail.matches(".*@.*")) {
            String msg = resources.lookupText("setup/extras/jdialog[@id='valid_email']/message", true);
            UMJOptionPane.showMessageDialog(LogfileSupportPanel.this, msg);
            mailField.requestFocus();
            return;
        }

        // Starts from a fresh copy of the template on every send, so earlier substitutions never
        // carry over.
        requestBody = "" + REQUEST_TEMPLATE;

        requestBody = requestBody.replaceFirst("\\{app\\}", appName);
        // escapeXml keeps & < > from breaking the XML. quoteReplacement stops replaceFirst from
        // reading $ and \ in user text as group references: "a<b$1" ends up as the literal
        // "a&lt;b$1".
        requestBody = requestBody.replaceFirst("\\{mail\\}", Matcher.quoteReplacement(escapeXml(mail)));
        requestBody = requestBody.replaceFirst("\\{ordernumber\\}", Matcher.quoteReplacement(escapeXml(orderNumber)));
        requestBody = requestBody.replaceFirst("\\{supportcode\\}", Matcher.quoteReplacement(escapeXml(code)));
        // Only the language code, such as "en", is inserted, without escaping.
        requestBody = requestBody.replaceFirst("\\{locale\\}", locale);
        requestBody = requestBody.replaceFirst("\\{problem\\}", Matcher.quoteReplacement(escapeXml(problemMessage)));
        String logfilesContent = "";
        // Each file becomes a dashed separator, a "--- name ---" header and its full contents,
        // joined by string concatenation.
        for (File f : logFiles) {
            logfilesContent += "\n\n------------------------------------------";
            logfilesContent += "--- " + f.getName() + " ---" + "\n";
            logfilesContent += "\n" + FileUtils2.readFile(f);
            logfilesContent += "------------------------------------------";
        }
        // The joined logs are passed through Encoder.encode before going into the XML, and the
        // finished body is encoded again below, so the server receives the encoded form of the
        // whole document.
        logfilesContent = Encoder.encode(logfilesContent);

        //add the logfiles as last tag
        requestBody = requestBody.replaceFirst("\\{logfiles\\}", Matcher.quoteReplacement(logfilesContent));

        requestBody = Encoder.encode(requestBody.getBytes());
        logger.info(String.format("sending %d bytes...", requestBody.length()));
        System.out.println("String.format(\"sending %d bytes...\", xml.length()) = " + String.format("sending %d bytes...", requestBody.length()));
        request = new Request();
        request.setUrl(logfilesUrl);
        request.setMethod(Method.POST);
        request.setHeader("Content-Length", requestBody.length() + "");
        // A new Session for each send. This panel is registered before execute so the state and
        // progress events reach propertyChange.
        session = new Session(false);
        session.addPropertyChangeListener(this);
        request.setBody(requestBody);
        // session.execute returns the Response, so it runs here, off the calling thread.
        Thread t = new Thread() {
            public final void run() {
                try {
                    response = session.execute(request);
                    // A null response shows the server error dialog; a reply that fails to parse
                    // is only logged.
                    if (response != null) {
                        try {
                            SAXBuilder b = new SAXBuilder();
                            // do not resolve external entities in the server response
                            b.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            b.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            Document xml = b.build(new StringReader(response.getBody()));
                            // The reply is read as XML, and its root element's trimmed text is the
                            // message shown to the user.
                            String text = xml.getRootElement().getTextTrim();
                            UMJOptionPane.showMessageDialog(LogfileSupportPanel.this, text, "", JOptionPane.INFORMATION_MESSAGE);
                        } catch (Exception ex) {
                            logger.log(Level.WARNING, "", ex);
                        }
                    } else {
                        showServerError();
                    }
                } catch (Exception ex) {
                    logger.log(Level.WARNING, "", ex);
                }
                // Fired after both try blocks, so listeners get it on success, failure or
                // exception alike.
                firePropertyChange("after sending", false, true);
            }
        };
        // Announces the send and switches the form to busy before the thread starts, so state
        // events always arrive at a form that is already busy.
        firePropertyChange("before sending", false, true);
        setSending(true);
        setBusyText(connectingText);
        t.start();
    }

    public final String getMail() {
        return mailField.getText().trim();
    }

    private static String escapeXml(String s) {
        // & is replaced first so the ampersands added for < and > are not escaped again: "<"
        // becomes "&lt;", not "&amp;lt;". Quotes are left as they are.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void setBusyText(String text) {
        busyLabel.setText(text);
    }

    /**
     * The single place that switches the button label and field enabling. The busy label is
     * visible and spinning only while send is true.
     */
    void setSending(boolean send) {

        if (send) {
            sendButton.setText(cancelButtonText);
        } else {
            sendButton.setText(sendButtonText);
        }

        busyLabel.setVisible(send);
        busyLabel.setBusy(send);
        supportCodeField.setEnabled(!send);
        mailField.setEnabled(!send);
        orderNumberField.setEnabled(!send);
        problemArea.setEnabled(!send);
    }

    public final void propertyChange(PropertyChangeEvent evt) {

        String propertyName = evt.getPropertyName();
        if (propertyName.equals("state")) {
            State stateV = (State) evt.getNewValue();
            System.out.println("stateV = " + stateV);
            // DONE shows the success text and restores editing. No branch of the chain below
            // matches it.
            if (stateV.equals(State.DONE)) {
                setBusyText("Logfiles successfully sent.");
                setSending(false);
            }

            if (State.CONNECTING == evt.getNewValue()) {
                setBusyText("Connecting...");
            } else if (State.SENDING == evt.getNewValue()) {
                setBusyText("Sending data...");
            } else if (State.ABORTED == evt.getNewValue()) {
                System.out.println("aborted");
                setSending(false);
                setBusyText("");
            } else if (State.FAILED == evt.getNewValue()) {
                System.out.println("failed");
                setSending(false);
                showServerError();
            } else if (State.READY == evt.getNewValue()) {
                System.out.println("ready");
            } else if (State.SENT == evt.getNewValue()) {
                // The upload is complete while the reply is still pending. The spinner stays on,
                // and dataSent stops the progress percentage.
                dataSent = true;
                busyLabel.setVisible(true);
                busyLabel.setBusy(true);
            } else if (State.RECEIVING == evt.getNewValue()) {
            } else {
            }
        } else if (AsyncHttpRequest.ReadyState.LOADED == evt.getNewValue()) {
            System.out.println("Loaded");
        } else {
            // Progress is shown only until SENT. session.getProgress is scaled by 100 and
            // truncated: 0.425 gives 42 and the text "Sending 42 % ...". A value of 0 is skipped,
            // so the connecting text stays.
            if (evt.getPropertyName().equals("progress") && !dataSent) {

                int p = (int) (session.getProgress() * 100f);
                if (p > 0) {
                    setBusyText(String.format("Sending %d %% ...", p));
                }
            }
        }
    }

    public final void setMail(String mail) {
        mailField.setText(mail);
    }

    public final void setOrderNumber(String orderNumber) {
        orderNumberField.setText(orderNumber);
    }

    /**
     * Called from both the request thread and propertyChange. A failed lookup or dialog is logged,
     * not thrown.
     */
    void showServerError() {
        try {
            String txt = resources.lookupText("setup/extras/message[@id='server_error']", true);
            UMJOptionPane.showMessageDialog(LogfileSupportPanel.this, txt, "", JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

}
