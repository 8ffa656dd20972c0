/*
 * Drives the page that starts a password reset by email. The typed address and the main
 * controller's Britera locale go to the customer REST client. A true result opens the dialog box
 * with a localized confirmation, while anything else marks the field with errorHint. The email
 * field toggles hotkey mode with its focus, and Enter in the field or the dialog's next button
 * triggers the same reset.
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
import javafx.scene.input.KeyEvent;

/**
 * This is the controller class of the page where a password reset may be initiated.
 */
public class PasswordMissingPageController extends BaseController implements DialogInterface {

    @FXML
    private TextField emailTF;

    /**
     * Set in initialize, and the success branch of passReset reads the EmailForPasswordResetSended
     * key from it, so a reset must not run before initialize.
     */
    ResourceBundle resourceBundle;

    public void passReset() {
        String customerEmail = emailTF.getText();
        // Stays false when resetPassword throws, so any exception takes the same errorHint path as
        // a refused reset.
        boolean succes = false;
        try {
            succes = this.getMainController().getBriteraManager().getCustomerRest().resetPassword(customerEmail, this.getMainController().getBriteraLocale());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (succes) {
            emailTF.getStyleClass().add("succesHint");
            this.getMainController().showDialogBox();
            this.getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("EmailForPasswordResetSended"));
        } else {
            emailTF.getStyleClass().add("errorHint");
        }
    }

    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        // Focus gained disables hotkey mode and focus lost reverts it; each change also prints a
        // line to standard output.
        emailTF.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
            {
                if (newPropertyValue)
                {
                    SystemPreferences.getInstance().disableHotkeyMode();
                    System.out.println("Textfield on focus");
                }
                else
                {
                    SystemPreferences.getInstance().revertHotkeyMode();
                    System.out.println("Textfield out focus");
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

        // define key listener for entering on the text field
        emailTF.addEventHandler(KeyEvent.KEY_PRESSED, event -> {
            if (event instanceof KeyEvent) {
                KeyEvent keyEvent = event;
                if (keyEvent.getCode().equals(KeyCode.ENTER))
                {
                    passReset();
                }
            }
        });
    }

    @Override
    public boolean nextAction() {
        passReset();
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
