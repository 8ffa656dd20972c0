/*
 * Builds a support form where a user enters an e-mail address, a support code and a problem text,
 * and sends them with the contents of the configured log files to a support URL as one HTTP POST.
 * send() checks the input, fills an XML template, encodes it and runs the request on a new thread.
 * Meanwhile the panel listens to the session's property changes to update a busy label and unlock
 * the form. The same button starts and cancels a send, because showProgress switches its text.
 * setLogfiles has to be called before the first send, and callers can follow a send through the
 * before- and after-sending properties.
 */
package com.solvato.main.controls;

import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.util.Base64;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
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
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.http.Method;
import org.jdesktop.http.Request;
import org.jdesktop.http.Response;
import org.jdesktop.http.Session;
import org.jdesktop.http.State;
import org.jdesktop.http.async.AsyncHttpRequest;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

@SuppressWarnings("serial")
public class SupportPanel extends JXPanel implements PropertyChangeListener {
    /**
     * Property names (old value false, new value true).
     * Fired when sending starts and when the request has finished.
     */
    public static final String PROPERTY_BEFORE_SENDING = "before sending";
    public static final String PROPERTY_AFTER_SENDING = "after sending";

    /**
     * send() replaces each {name} placeholder once with replaceFirst. User values are escaped
     * first so they cannot alter the element structure, and the {logfiles} element receives
     * already encoded text.
     */
    private static String xmlTpl = "<request><mail>{mail}</mail><ordernumber>{ordernumber}</ordernumber><supportcode>{supportcode}</supportcode><locale>{locale}</locale><problem>{problem}</problem><logfiles>{logfiles}</logfiles></request>";

    /**
     * Each constructor overwrites this with a localized label. The click handler compares the
     * button text against SEND and CANCEL, so these values decide which action a click takes.
     * Because the fields are static, the labels of the most recently built panel apply to every
     * instance.
     */
    private static String CANCEL = "Cancel";

    private static String SEND = "Send Logfiles...";

    private UMJTextField tf_mail, tf_code, tf_orderNumber;

    private JTextArea ta_problemMessage;

    private Request req;

    // The system property sampledecks.support.url, when set, replaces the support address.
    private String urlStr = System.getProperty("sampledecks.support.url", "https://support.example/contact/logfiles.php");

    private JProgressBar pb;

    private UMJButton b_send;

    private JXBusyLabel l_progress;

    private Logger logger = Logger.getLogger(getClass().getName());

    private String xml;

    private Response response;

    private SwingFactory_HC sf;

    private String MSG_CONNECTING_TO_SERVER = "Connecting to server...";

    /**
     * These files' text is appended to the request. The field is filled by setLogfiles and read
     * again on every send.
     */
    private File[] logfiles;

    private String appName = "?";

    private Session session;

    /**
     * Set once the session reports SENT. From then on, progress events no longer overwrite the
     * label text.
     */
    private boolean sent = false;

    /**
     * MIG-layout
     *
     * @param appName application name
     */
    public SupportPanel(String appName) {
        this.appName = appName;

        sf = SwingFactory_HC.getInstance();
        setOpaque(false);

        // initialize message constants
        SEND = sf.createMessageNew("setup/extras/jbutton[@id='send']/text");
        CANCEL = sf.createMessageNew("general/jbutton[@id='cancel']/text");
        MSG_CONNECTING_TO_SERVER = sf.createMessageNew("setup/extras/message[@id='connecting']");

        AntialiasedLabel l_title = new AntialiasedLabel("Support");
        l_title.setFont(l_title.getFont().deriveFont(20f));

        AntialiasedLabel l_intro = new AntialiasedLabel();
        sf.updateJLabelNew(l_intro, "setup/extras/jlabel[@id='introduction']");
        l_intro.setFont(l_intro.getFont().deriveFont(12f));
        l_intro.setOpaque(false);
        l_intro.setLineWrap(true);

        AntialiasedLabel l_mail = new AntialiasedLabel("E-Mail");
        sf.updateJLabelNew(l_mail, "setup/extras/jlabel[@id='email']");
        tf_mail = new UMJTextField();
        tf_mail.setShowResetButton(true);

        AntialiasedLabel l_orderNumber = new AntialiasedLabel("Order Number");
        sf.updateJLabelNew(l_orderNumber, "setup/extras/jlabel[@id='ordernumber']");
        tf_orderNumber = new UMJTextField();
        tf_orderNumber.setShowResetButton(true);
        // The order number cannot be edited here and is filled only through setOrderNumber, yet
        // send() still reads it and puts it in the request.
        tf_orderNumber.setEditable(false);

        AntialiasedLabel l_code = new AntialiasedLabel("Support Code");
        sf.updateJLabelNew(l_code, "setup/extras/jlabel[@id='supportcode']");
        tf_code = new UMJTextField();
        tf_code.setShowResetButton(true);
        sf.updateJTextFieldNew(tf_code, "setup/extras/jtextfield[@id='supportcode']");

        AntialiasedLabel l_problem = new AntialiasedLabel("Problem");
        sf.updateJLabelNew(l_problem, "setup/extras/jlabel[@id='problem']");
        ta_problemMessage = new UMJTextArea();
        ta_problemMessage.setEditable(true);

        b_send = new UMJButton(SEND);
        // One button serves both actions. showProgress sets its text to CANCEL while a request
        // runs and back to SEND afterwards, so the current text decides which branch runs.
        b_send.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                if (b_send.getText().equals(SEND)) {
                    send();
                } else if (b_send.getText().equals(CANCEL)) {
                    cancel();
                }
            }
        });

        l_progress = new JXBusyLabel();
        l_progress.setVisible(false);
        l_progress.setBusy(false);

        JPanel sendPanel = new JPanel(new MigLayout("insets 0 0 0 0", "", ""));
        sendPanel.setOpaque(false);
        sendPanel.add(b_send, "");
        sendPanel.add(l_progress, "");

        // insert all elements into the panel and define the layout constraints
        setLayout(new MigLayout(" flowy, width 400:400:, hmin 30, fill", "[grow,fill]", "[][][][][][][grow][]"));
        add(l_intro, "gapbottom 20");
        add(l_mail, "");
        add(tf_mail, "gapbottom 5");
        add(l_code, "");
        add(tf_code, "");
        add(l_problem, "");
        add(new UMJScrollPane(ta_problemMessage), "gapbottom 5 , h pref:30%:, wmin 200, grow");
        add(sendPanel, "");

    }

    // escapes a user value for the xml template and for use as regex replacement
    private static String escapeValue(String value) {
        // Replaces &, < and > with entities, then quotes backslashes and dollar signs so
        // replaceFirst inserts them literally. For example, a<b$ becomes a&lt;b\$ and appears in
        // the XML as a&lt;b$.
        String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return Matcher.quoteReplacement(escaped);
    }

    /**
     * Checking, template filling and encoding run on the caller's thread, which is the event
     * thread when the button triggers it. Only session.execute and the result handling run on the
     * new thread.
     */
    private void send() {
        final String mail = getEMail();
        final String ordernumber = tf_orderNumber.getText().trim();
        final String supportcode = tf_code.getText().trim();
        final String problem = ta_problemMessage.getText().trim();
        final String locale = Locale.getDefault().getLanguage();

        // A failed check shows a dialog, focuses the field and returns before anything changes, so
        // the button stays on SEND and no request object is made.
        if (!validateMail(mail)) {
            UMJOptionPane.showMessageDialog(this, sf.createMessageNew("setup/extras/jdialog[@id='valid_email']/message"));
            tf_mail.requestFocus();
            return;
        }
        if (!validateOrderNumber(ordernumber)) {
            UMJOptionPane.showMessageDialog(this, sf.createMessageNew("setup/extras/jdialog[@id='valid_ordernumber']/message"));
            tf_orderNumber.requestFocus();
            return;
        }

        xml = "" + xmlTpl;
        xml = xml.replaceFirst("\\{app\\}", appName);
        xml = xml.replaceFirst("\\{mail\\}", escapeValue(mail));
        xml = xml.replaceFirst("\\{ordernumber\\}", escapeValue(ordernumber));
        xml = xml.replaceFirst("\\{supportcode\\}", escapeValue(supportcode));
        // The locale is the language code of the default locale, for example de, and it is
        // inserted without escapeValue.
        xml = xml.replaceFirst("\\{locale\\}", locale);
        xml = xml.replaceFirst("\\{problem\\}", escapeValue(problem));

        String logfilesContent = "";
        // Each log file adds a block framed by dashed lines with its name as the heading, and the
        // blocks follow the array order.
        for (File logfile : logfiles) {
            logfilesContent += "\n\n------------------------------------------";
            logfilesContent += "--- " + logfile.getName() + " ---\n";
            logfilesContent += "\n" + FileOperations_HC.readTextFromFile(logfile);
            logfilesContent += "------------------------------------------";
        }

        // The combined log text is encoded on its own before insertion, and then the whole XML
        // including that part is encoded again, so the log text sits inside two layers of
        // encoding.
        logfilesContent = Base64.encodeBytes(logfilesContent);
        xml = xml.replaceFirst("\\{logfiles\\}", logfilesContent);

        // encode the whole request in base64
        xml = Base64.encodeBytes(xml.getBytes());

        logger.info(String.format("sending %d bytes...", xml.length()));
        System.out.println("String.format(\"sending %d bytes...\", xml.length()) = " + String.format("sending %d bytes...", xml.length()));

        req = new Request();
        req.setUrl(urlStr);
        req.setMethod(Method.POST);
        req.setHeader("Content-Length", xml.length() + "");

        // A new Request and Session are made for every send. The panel registers as a listener on
        // the session so that its state and progress events reach propertyChange.
        session = new Session(false);
        session.addPropertyChangeListener(this);

        req.setBody(xml);

        // The worker shows the server's answer when a response arrives, or the server-error dialog
        // when execute returns null. An Exception is only logged. Either way it then fires
        // PROPERTY_AFTER_SENDING, so listeners get the closing event.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    response = session.execute(req);
                    if (response != null) {
                        showSuccessfulMessage();
                    } else {
                        showMessage_ServerProblems();
                    }
                } catch (Exception e) {
                    logger.log(Level.WARNING, "", e);
                }

                // finished, changes parent's property status
                firePropertyChange(PROPERTY_AFTER_SENDING, false, true);
            }
        };

        // send... changes parent's property status
        firePropertyChange(PROPERTY_BEFORE_SENDING, false, true);
        // PROPERTY_BEFORE_SENDING is fired and the form is locked before the thread starts, so
        // listeners see the start event before any session state event.
        showProgress(true);
        setProgressMessage(MSG_CONNECTING_TO_SERVER);
        t.start();

    }

    public String getEMail() {
        return tf_mail.getText().trim();
    }

    public void setProgressMessage(String msg) {
        l_progress.setText(msg);
    }

    /**
     * Detaches the panel from the session so later state and progress events no longer touch the
     * form, then restores the SEND button and unlocks the fields. req is non-null only after a
     * send has begun, which is also when session has been set.
     */
    private void cancel() {
        if (req != null) {
            session.removePropertyChangeListener(this);
        }
        showProgress(false);
    }

    /**
     * Switches the whole form between idle and sending: the button text, the visible busy label
     * and the enabled state of every input field all follow the flag.
     */
    private void showProgress(boolean show) {
        if (show) {
            b_send.setText(CANCEL);
        } else {
            b_send.setText(SEND);
        }

        l_progress.setVisible(show);
        l_progress.setBusy(show);

        // lock input fields while sending

        tf_code.setEnabled(!show);
        tf_mail.setEnabled(!show);
        tf_orderNumber.setEnabled(!show);
        ta_problemMessage.setEnabled(!show);
    }

    public UMJButton getB_send() {
        return b_send;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Handles events from the session. state events update the label text, and DONE, ABORTED or
     * FAILED return the form to idle, with FAILED also showing the server-error dialog. progress
     * events show the upload percentage until SENT arrives.
     */
    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        if (pce.getPropertyName().equals("state")) {
            State stateV = (State) pce.getNewValue();
            System.out.println("stateV = " + stateV);
            if (stateV.equals(State.DONE)) {
                setProgressMessage("Logfiles successfully sent.");

                showProgress(false);
            }
            if (State.CONNECTING == pce.getNewValue()) {
                setProgressMessage("Connecting...");
            } else if (State.SENDING == pce.getNewValue()) {
                setProgressMessage("Sending data...");
            } else if (State.ABORTED == pce.getNewValue()) {
                System.out.println("aborted");

                showProgress(false);

                setProgressMessage("");
            } else if (State.FAILED == pce.getNewValue()) {
                System.out.println("failed");

                showProgress(false);
                showMessage_ServerProblems();
            } else if (State.READY == pce.getNewValue()) {
                System.out.println("ready");
            } else if (State.SENT == pce.getNewValue()) {
                sent = true;
                // Keeps the busy label visible and spinning while the server processes the
                // request; the label text stays as it was.
                showProgress("Processing...");
            } else if (State.RECEIVING == pce.getNewValue()) {
            }
        } else if (AsyncHttpRequest.ReadyState.LOADED == pce.getNewValue()) {
            System.out.println("Loaded");
        } else if (pce.getPropertyName().equals("progress")) {
            if (!sent) {
                // The session's progress is scaled to whole percent and truncated. For example,
                // 0.456 gives 45 and "Sending 45 % ...", while anything under 0.01 gives 0 and
                // leaves the label unchanged.
                int prog = (int) (session.getProgress() * 100);
                if (prog > 0) {
                    setProgressMessage(String.format("Sending %d %% ...", prog));
                }
            }
        }
    }

    public void setEMail(String mail) {
        tf_mail.setText(mail);
    }

    public void setOrderNumber(String ordernumber) {
        tf_orderNumber.setText(ordernumber);
    }

    private void showMessage_NoInternetConnection() {
        try {
            UMJOptionPane.showMessageDialog(this, sf.createMessageNew("setup/extras/message[@id='neeeds_internet']"), "", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void showMessage_ServerProblems() {
        try {
            UMJOptionPane.showMessageDialog(this, sf.createMessageNew("setup/extras/message[@id='server_error']"), "", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private void showProgress(String msg) {
        l_progress.setVisible(true);
        l_progress.setBusy(true);
    }

    /**
     * Parses the response body as XML and shows the trimmed text of its root element; for example,
     * <result> Thanks </result> shows Thanks. A body that fails to parse is only logged, so no
     * dialog appears.
     */
    private void showSuccessfulMessage() {
        try {
            SAXBuilder b = new SAXBuilder();
            // do not resolve external entities of the server response
            b.setFeature("http://xml.org/sax/features/external-general-entities", false);
            b.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            b.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            org.jdom.Document doc = b.build(new StringReader(response.getBody()));
            Element root = doc.getRootElement();
            String msg = root.getTextTrim();
            UMJOptionPane.showMessageDialog(this, msg, "", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    private boolean validateCode(String code) {
        return code.matches(".{1,}"); //-> code has to contain one character min
    }

    private boolean validateMail(String mail) {
        return mail.matches(".*@.*"); // -> simple check for an @
    }

    private boolean validateOrderNumber(String orderNumber) {
        return true;
    }

    /**
     * Standalone demo: a frame holding one panel, with log.txt in the working directory as its log
     * file. The send button is the default button, so Enter starts a send.
     */
    public static void main(String[] args) {
        UMJFrame frame = new UMJFrame("Test");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setSize(400, 400);

        SupportPanel sp = new SupportPanel("Test");
        sp.setLogfiles(new File[]{new File("log.txt")});
        frame.add(sp);
        frame.getRootPane().setDefaultButton(sp.getB_send());

        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Stores the array as given. send() reads it only when sending, so later changes to its
     * elements show up in the request.
     */
    public void setLogfiles(File[] logs) {
        logfiles = logs;
    }

}
