/*
 * Drives the page for changing a password using the old one. Once the two new entries are found
 * equal, the email, old password and new password go to the customer REST client's changePassword,
 * and the dialog box reports the outcome through localized messages. A successful change also
 * makes the main controller refresh the current customer. Every input toggles hotkey mode with its
 * focus, and only the email field gets the Alt+Q at-sign shortcut. The dialog's next button starts
 * the change.
 */
package com.solvato.sampledecks.nexorclient.events.Login;

import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

/**
 * This is the controller class of the page where a password reset may be performed.
 */
public class ResetPasswordPageController extends BaseController implements DialogInterface {
    public PasswordField oldpasswordTF;
    public TextField emailTF;
    public PasswordField newPass1;
    public PasswordField newPass2;
    ResourceBundle resourceBundle;

    /**
     * Registers focus listeners on all four inputs and the Alt+Q handler on the email field. The
     * bundle must contain the message keys that resetPassword reads.
     */
    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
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

        oldpasswordTF.focusedProperty().addListener(new ChangeListener<Boolean>()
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

        newPass1.focusedProperty().addListener(new ChangeListener<Boolean>()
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

        newPass2.focusedProperty().addListener(new ChangeListener<Boolean>()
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
    }

    private void resetPassword() {
        // String.equals compares exactly, so "secret" and "secret " count as a mismatch, while two
        // empty entries count as a match.
        if (newPass1.getText().equals(newPass2.getText())) {
            boolean success = false;
            // Values are copied before the fields are cleared, so all four inputs are empty after
            // a matching attempt whatever the server answers.
            String email = emailTF.getText();
            String oldPass = oldpasswordTF.getText();
            String newPass = newPass1.getText();
            emailTF.clear();
            oldpasswordTF.clear();
            newPass1.clear();
            newPass2.clear();

            try {
                success = this.getMainController().getBriteraManager().getCustomerRest().changePassword(email, oldPass, newPass);
            } catch (UnAuthorizedException e) {
                e.printStackTrace();
            } catch (NotConnectedException e) {
                e.printStackTrace();
                this.getMainController().showDialogBox();
                this.getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
            }

            // Any outcome other than true, including either caught exception, reaches the
            // EmailOrPasswordWrong message.
            if (!success) {
                this.getMainController().showDialogBox();
                this.getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("EmailOrPasswordWrong"));
            } else {
                // Refreshes the current customer before showing the localized success text in the
                // dialog box.
                this.getMainController().refreshCurrendCustomer();
                this.getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("PasswordChangeSucess"));
            }
        }
        // passwords do not match
        else {
            // On a mismatch no request is sent and all fields keep their text; only the two
            // new-password inputs get the errorHint style.
            newPass1.getStyleClass().add("errorHint");
            newPass2.getStyleClass().add("errorHint");
        }
    }

    @Override
    public boolean nextAction() {
        resetPassword();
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
