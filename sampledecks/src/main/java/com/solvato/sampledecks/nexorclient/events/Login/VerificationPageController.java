/*
 * Drives a JavaFX login-verification form. The email, password and verification code are sent to
 * the main controller's manager as one login request. On success, the current customer is loaded
 * and licenses for the "SampleDecks3" product class are looked up. Pressing Enter in the password
 * or verification field, or calling nextAction from the dialog host, runs the same handleVerify
 * path. While any of the three fields has focus, the shared SystemPreferences hotkey mode is
 * switched off, and it is restored when focus leaves, so typed characters reach the field.
 */
package com.solvato.sampledecks.nexorclient.events.Login;

import com.britera.entity.db.License;
import com.britera.entity.exception.CustomerVerificationNeededException;
import com.britera.entity.exception.BriteraBaseException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.UserLogin;
import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public class VerificationPageController extends BaseController implements DialogInterface {
    @FXML
    private TextField verificationNumberTF;
    @FXML
    private Button verifyButton;
    @FXML
    private TextField emailTF;
    @FXML
    private PasswordField passwordPF;

    /**
     * Kept from initialize so that handleVerify can look up the localized "VerificationFailed"
     * text, which means initialize must run before any verification attempt.
     */
    ResourceBundle resourceBundle;

    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        // Enter submits through nextAction, the same path the dialog host uses, so keyboard and
        // button submission behave identically.
        passwordPF.setOnKeyPressed(event -> {
            if (event instanceof KeyEvent) {
                if (event.getCode().equals(KeyCode.ENTER)) {
                    nextAction();
                }
            }
        });
        verificationNumberTF.setOnKeyPressed(event -> {
            if (event instanceof  KeyEvent) {
                if (event.getCode().equals(KeyCode.ENTER)) {
                    nextAction();
                }
            }
        });
        emailTF.setOnKeyPressed(event -> {
            if (event instanceof  KeyEvent) {
                if (event.getCode().equals(KeyCode.ENTER)) {
                    nextAction();
                }
            }
        });

        // Alt+Q types "@" while the temporary hotkey state is active on Windows
        emailTF.setOnKeyPressed(event -> {
            // The nested ifs work as one AND over all five conditions. The "@" is appended to the
            // end of the text, not inserted at the caret, so it lands at the end even if the caret
            // is in the middle.
            if (HC_OS.isWindows())
            if (SystemPreferences.getInstance().isTemporaryHotkeyState())
            if (event.getCode() == KeyCode.Q)
            if (event.isAltDown())
            if (emailTF.isFocused()) {
                emailTF.setText(emailTF.getText()+"@");
            }
        } );

        // Gaining focus switches hotkey mode off so keystrokes go into the field, and losing focus
        // calls revertHotkeyMode to restore the earlier mode. The email and password fields below
        // register the same pair.
        verificationNumberTF.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue)
                {
                    SystemPreferences.getInstance().disableHotkeyMode();
                }
                else
                {
                    SystemPreferences.getInstance().revertHotkeyMode();
                }
            }
        });

        emailTF.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue)
                {
                    SystemPreferences.getInstance().disableHotkeyMode();
                }
                else
                {
                    SystemPreferences.getInstance().revertHotkeyMode();
                }
            }
        });

        passwordPF.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue)
                {
                    SystemPreferences.getInstance().disableHotkeyMode();
                }
                else
                {
                    SystemPreferences.getInstance().revertHotkeyMode();
                }
            }
        });
    }

    @Override
    public boolean nextAction() {
        handleVerify(null);
        return true;
    }

    @Override
    public boolean backAction() {
        return false;
    }

    @Override
    public boolean optionalButton() {
        return false;
    }

    @Override
    public boolean optionalButton2() {
        return false;
    }

    /**
     * On CustomerVerificationNeededException the verification page is shown again; any other
     * BriteraBaseException shows "VerificationFailed". Both return early, so the entered values stay
     * in the fields.
     */
    public void handleVerify(ActionEvent actionEvent) {
        // The request is built from the fields' current texts with no check for empty input, and
        // the server decides whether the values are valid.
        UserLogin userLogin = new UserLogin();
        userLogin.setEmail(emailTF.getText());
        userLogin.setPass(passwordPF.getText());
        userLogin.setVerificationCode(verificationNumberTF.getText());
        try {
            getMainController().getBriteraManager().login(userLogin);
        } catch (CustomerVerificationNeededException customerNeeded) {
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showVerification();
            return;
        } catch (BriteraBaseException briteraError) {
            briteraError.printStackTrace();
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("VerificationFailed"));
            return;
        }
        // Reached only when login threw nothing.
        getMainController().loadCurrendCustomer();

        List<License> licenses = null;
        try {
            // A NotConnectedException or UnAuthorizedException is only printed and leaves licenses
            // null. In that case no license is activated, but showActiveLicense still runs.
            licenses = getMainController().getBriteraManager().getLicenseRest().findLicensesForProductClass(
                    "SampleDecks3");
        } catch (NotConnectedException | UnAuthorizedException briteraError) {
            briteraError.printStackTrace();
        }
        // A license is activated only when exactly one is returned. With zero, or with two or
        // more, nothing is activated here.
        if (licenses!=null) if (!licenses.isEmpty())
            if (licenses.size()==1) {
             getMainController().activateLicense(licenses.get(0));
            }
        getMainController().showActiveLicense();
        // After a successful verification, the password and code are cleared while the email is
        // kept for a later attempt.
        passwordPF.clear();
        verificationNumberTF.clear();
    }

    /**
     * These let callers prefill the email and password so the user only has to type the
     * verification code.
     */
    public void setEmailTF(String email) {
        emailTF.setText(email);
    }

    public void setPasswordPF(String password) {
        passwordPF.setText(password);
    }
    /**
     * Opens the dialog box and switches it to the resend page, leaving this page's field contents
     * untouched.
     */
    public void resendVerifyEmail(ActionEvent actionEvent) {
        getMainController().showDialogBox();
        getMainController().getDialogBoxController().showResendVerificationEmailPage();
    }
}
