/*
 * Drives the login page by sending the typed email and password to the main controller's Britera
 * manager, and the outcome decides what is shown next. A successful login loads the customer,
 * enables customer editing and shows the active license. Verification and connection failures open
 * the dialog box on a matching page, and other Britera errors mark the inputs. Both inputs toggle
 * the application's hotkey mode with their focus, and Enter in the password field or the dialog's
 * next button starts the same login.
 */
package com.solvato.sampledecks.nexorclient.events.Login;

import com.britera.entity.db.Customer;
import com.britera.entity.exception.CustomerVerificationNeededException;
import com.britera.entity.exception.BriteraBaseException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.rest.UserLogin;
import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.net.URL;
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

/**
 * This is the controller class of the login page.
 */
public class LoginPageController extends BaseController implements DialogInterface {

        @FXML
        private TextField emailTF;

        @FXML
        private PasswordField passwordPF;

        @FXML
        private Button passResetButton;

        /**
         * Filled only through setCurrentCustomer; handleLogin does not store the login result
         * here.
         */
        Customer currentCustomer;

        ResourceBundle resourceBundle;

        /**
         * Registers all input handlers and keeps the bundle, which must hold the
         * NoInternetConnection key because handleLogin reads it from the stored copy.
         */
        public void initialize(URL location, ResourceBundle resources) {
                resourceBundle = resources;

                // define key listener for entering on the password field
                passwordPF.setOnKeyPressed(event -> {
                        if (event instanceof KeyEvent) {
                                KeyEvent keyEvent = event;
                                if (keyEvent.getCode().equals(KeyCode.ENTER))
                                {
                                        handleLogin(null);
                                }
                        }
                });

                // define focus listener for the email text field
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

                // define focus listener for the password password field
                passwordPF.focusedProperty().addListener(new ChangeListener<Boolean>()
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
                // Returns true whatever the login outcome; handleLogin handles failures itself by
                // switching pages or marking fields.
                handleLogin(null);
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
         * Builds a UserLogin from the current field texts and hands it to the manager. The steps
         * after the try run only if login throws none of the caught exceptions.
         */
        public void handleLogin(ActionEvent actionEvent) {
                com.britera.entity.rest.UserLogin userLogin = new com.britera.entity.rest.UserLogin();
                userLogin.setEmail(emailTF.getText());
                userLogin.setPass(passwordPF.getText());
                try {
                        this.getMainController().getBriteraManager().login(userLogin);
                } catch (CustomerVerificationNeededException e) {
                        this.getMainController().showDialogBox();
                        this.getMainController().getDialogBoxController().showVerification();
                        return;
                } catch (NotConnectedException e) {
                        e.printStackTrace();
                        this.getMainController().showDialogBox();
                        this.getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
                        return;
                } catch (BriteraBaseException e) {
                        emailTF.getStyleClass().add("errorHint");
                        passwordPF.getStyleClass().add("errorHint");
                        return;
                }
                // Runs in order: load the customer, enable customer editing, then show the active
                // license. The password field is cleared only after all three have returned.
                this.getMainController().loadCurrendCustomer();
                this.getMainController().activateCustomerEdit();
                this.getMainController().showActiveLicense();
                passwordPF.clear();
        }


        /**
         * Opens the dialog box first and then switches it to the password-missing page, whereas
         * showPasswortReset only switches the page.
         */
        public void passReset() {
                this.getMainController().showDialogBox();
                this.getMainController().getDialogBoxController().showPasswordMissing();
        }

        public Customer getCurrentCustomer() {
                return currentCustomer;
        }

        /**
         * A null customer is stored but leaves the email field unchanged; a non-null one prefills
         * the field with its email.
         */
        public void setCurrentCustomer(Customer currentCustomer) {
                this.currentCustomer = currentCustomer;
                if (this.currentCustomer != null) {
                        emailTF.setText(this.currentCustomer.getEmail());
                }
        }

        public void showPasswortReset(ActionEvent actionEvent) {
                this.getMainController().getDialogBoxController().showPasswordMissing();
        }
}
