/*
 * Drives the page that asks for the verification email to be sent again. The typed address and the
 * main controller's Britera locale go to the customer REST client. A true result marks the field
 * with succesHint and opens the dialog box with a short fixed message. A false result or any
 * exception marks the field with errorHint. The email field toggles hotkey mode with its focus,
 * and the dialog's next button triggers the resend.
 */
package com.solvato.sampledecks.nexorclient.events.Login;

import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

/**
 * This is the controller class of the page where a verification email resend may be triggered.
 */
public class ResendVerificationEmail extends BaseController implements DialogInterface {
    ResourceBundle resourceBundle;
    @FXML
    private TextField emailTF;

    public void resendVerifyEmail() {
        String customerEmail = emailTF.getText();
        // Stays false when the call throws, so an exception ends in the errorHint branch just like
        // a refused request.
        boolean succes = false;
        try {
            succes = this.getMainController().getBriteraManager().getCustomerRest().resendVerificationEmai(customerEmail, this.getMainController().getBriteraLocale());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (succes) {
            emailTF.getStyleClass().add("succesHint");
            this.getMainController().showDialogBox();
            // The message is a fixed literal, not a key looked up in resourceBundle.
            this.getMainController().getDialogBoxController().showSimpleMassage("Succes");
        } else {
            emailTF.getStyleClass().add("errorHint");
        }
    }

    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        // Focus gained disables the application's hotkey mode and focus lost reverts it.
        emailTF.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
            {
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

        // insert @ on alt + Q on windows
        emailTF.setOnKeyPressed(key -> {
            if (HC_OS.isWindows())
            {
                if (SystemPreferences.getInstance().isTemporaryHotkeyState())
                {
                    if (key.getCode() == KeyCode.Q && key.isAltDown())
                    {
                        if (emailTF.isFocused())
                        {
                            emailTF.setText(emailTF.getText() + "@");
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean nextAction() {
        resendVerifyEmail();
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
}
