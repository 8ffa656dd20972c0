/*
 * JavaFX controller for one customer form with two modes: editing the customer held in
 * currentCustomer, or registering a new customer together with a serial number when
 * currentCustomer is null. setCurrentCustomer fills the fields and picks the mode, and setUpdate
 * or setUpdatetoRegister switches which controls are visible. handleUpdate validates and copies
 * the fields through customerFromTextfields, then either sends an edit request or creates the
 * customer, logs in, loads licenses and reports each outcome in the main controller's dialog box.
 * Every text and password field switches the shared hotkey mode off while it has focus, and the
 * stored resource bundle supplies all labels and messages, so initialize must run before the other
 * methods.
 */
package com.solvato.sampledecks.nexorclient.CustomerEdit;

import com.britera.entity.db.Customer;
import com.britera.entity.db.License;
import com.britera.entity.db.SerialNumber;
import com.britera.entity.exception.CustomerVerificationNeededException;
import com.britera.entity.exception.BriteraBaseException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.BriteraLocale;
import com.britera.entity.rest.UseCaseCustomer;
import com.britera.entity.rest.UserLogin;
import com.britera.entity.rest.response.ResponseCustomer;
import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.StringConverter;

public class CustomerEditController extends BaseController {

    public Label passwordLabel1;
    public Label passwordLabel2;
    @FXML
    private TextField companyTextField;
    @FXML
    private TextField email;
    @FXML
    private PasswordField passwd;
    @FXML
    private PasswordField passwd2;
    @FXML
    private TextField firstnameTextField;
    @FXML
    private TextField lastnameTextField;
    @FXML
    private TextField cityTextField;
    @FXML
    private TextField countryTextField;
    @FXML
    private TextField phoneTextField;
    @FXML
    private TextField stateTextField;
    @FXML
    private TextField streetTextField;
    @FXML
    private TextField zipTextField;
    /**
     * Raw type; initialize fills it with UseCaseCustomer values, so the selected item is cast back
     * to UseCaseCustomer when the form is read.
     */
    @FXML
    private ComboBox usageComboBox;
    /**
     * Visible only in the update layout; ResetPasswordButton handles its action.
     */
    @FXML
    public Button PassResetButton;
    @FXML
    private Button updateButton;

    /**
     * Null means registration mode, non-null means edit mode; handleUpdate branches on it and
     * passes it to customerFromTextfields, which then writes the form values into this same
     * object.
     */
    private Customer currentCustomer;
    /**
     * Sent with a new customer on registration, and set back to null at the end of each
     * registration attempt, including every early return after the login step.
     */
    private SerialNumber currentSerialNumber;
    /**
     * Passed unchanged to createNewCustomerWithSerialNumber when registering.
     */
    private BriteraLocale briteraLocale;
    boolean update = true;
    /**
     * Kept from initialize because the converter, both layout switches and every dialog message
     * look up keys in it after initialize has returned.
     */
    ResourceBundle resourceBundle;

    /**
     * Called after the FXML fields are injected; it stores the bundle, fills the combo box with
     * every UseCaseCustomer constant and attaches one focus listener to each of the twelve text
     * and password fields. The combo box gets no listener.
     */
    public void initialize(URL location, ResourceBundle resources) {

        resourceBundle = resources;

        // The label shown is the bundle entry keyed by the constant's name, while fromString
        // resolves a constant name through fromName, not the translated label.
        usageComboBox.setConverter(new StringConverter<UseCaseCustomer>() {
            @Override
            public String toString(UseCaseCustomer object) {
                return resourceBundle.getString(object.getName());
            }

            @Override
            public UseCaseCustomer fromString(String string) {
                return UseCaseCustomer.fromName(string);
            }
        });

        // Items appear in the declaration order of UseCaseCustomer.values().
        for (UseCaseCustomer u : UseCaseCustomer.values()) {
            usageComboBox.getItems().add(u);
        }

        // Gaining focus turns hotkey mode off and losing focus reverts it, so the preference stays
        // off only while one of these fields is focused. Each field below repeats this listener.
        companyTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        email.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        // Alt+Q inserts "@" on Windows while the hotkey mode is temporarily active
        email.setOnKeyPressed((KeyEvent key) -> {
            // All five conditions must hold; the "@" is appended to the end of the text regardless
            // of caret position, so "name" becomes "name@".
            if (HC_OS.isWindows() && SystemPreferences.getInstance().isTemporaryHotkeyState() && key.getCode() == KeyCode.Q && key.isAltDown() && email.isFocused()) {
                email.setText(email.getText() + "@");
            }
        });

        // Password fields follow the same focus rule as the text fields.
        passwd.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        passwd2.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        firstnameTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        lastnameTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        cityTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        countryTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        phoneTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        stateTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        streetTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

        zipTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue, Boolean newPropertyValue)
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

    /**
     * Validates the form first. On invalid input an edit form switches to update mode, a
     * registration form keeps its password fields, and it returns before any request is made.
     */
    public void handleUpdate() {

        Customer customer = null;

        // The assignment runs inside the condition; a null result means at least one field failed
        // validation, and no request is made.
        if ((customer = customerFromTextfields(currentCustomer)) == null) {
            if (currentCustomer != null) {
                setUpdate();
            }
            return;
        }

        //Passwortfelder leeren.
        passwd.setText("");
        passwd2.setText("");

        // Edit mode: sends the modified currentCustomer and returns without touching the serial
        // number or the layout.
        if (currentCustomer != null) {
            try {
                getMainController().getBriteraManager().getCustomerRest().edit(customer);
            } catch (NotConnectedException e) {
                e.printStackTrace();
                getMainController().showDialogBox();
                getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
                return;
            } catch (UnAuthorizedException e) {
                e.printStackTrace();
                return;
            }

            // Success dialog for an edit, shown with its back button hidden.
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("InformationUpdated"));
            getMainController().getDialogBoxController().hideBackButton();

            return;
        }

        // Registration mode: the response stays null when either exception is caught, which skips
        // all result handling below and goes straight to the final reset.
        ResponseCustomer responseCustomer = null;
        try {
            responseCustomer = getMainController().getBriteraManager().getCustomerRest().createNewCustomerWithSerialNumber(customer, currentSerialNumber,briteraLocale);

        } catch (NotConnectedException e) {
            e.printStackTrace();
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));

        } catch (UnAuthorizedException e) {
            e.printStackTrace();
        }


        if (responseCustomer != null) {

            if (responseCustomer.isSuccess()) {

                // Logs in with the email and plain password just entered; the Customer holds the
                // password unencrypted because customerFromTextfields set it that way for
                // registration.
                getMainController().getLicenseActivationController().activationSucsess();

                UserLogin userLogin = new UserLogin();
                userLogin.setEmail(customer.getEmail());
                userLogin.setPass(customer.getPassword());
                try {
                    getMainController().getBriteraManager().login(userLogin);
                } catch (CustomerVerificationNeededException e) {
                    getMainController().getDialogBoxController().getVerificationPageController().setEmailTF(customer.getEmail());
                    getMainController().getDialogBoxController().getVerificationPageController().setPasswordPF(customer.getPassword());
                    getMainController().showDialogBox();
                    getMainController().getDialogBoxController().showVerification();
                    setUpdate();
                    setCurrentSerialNumber(null);
                    return;
                } catch (NotConnectedException e) {
                    e.printStackTrace();
                    getMainController().showDialogBox();
                    getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
                    setCurrentSerialNumber(null);
                    setUpdate();
                    return;
                } catch (BriteraBaseException e) {
                    e.printStackTrace();
                    getMainController().showDialogBox();
                    getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("SomethingWentWrong"));
                    setCurrentSerialNumber(null);
                    setUpdate();
                    return;
                }

                // Reached only after a successful login: the logged-in customer is loaded before
                // the active license view is shown.
                getMainController().loadCurrendCustomer();

                getMainController().showActiveLicense();
                List<License> licenses = null;
                try {
                    // Licenses are looked up for the fixed product class "SampleDecks3"; on either
                    // exception licenses stays null and no license is activated.
                    licenses = getMainController().getBriteraManager().getLicenseRest().findLicensesForProductClass("SampleDecks3");
                } catch (NotConnectedException e) {
                    e.printStackTrace();
                } catch (UnAuthorizedException e) {
                    e.printStackTrace();
                }
                // Activates automatically only when exactly one license comes back; zero or two or
                // more licenses leave activation to the user.
                if (licenses != null && !licenses.isEmpty() && licenses.size() == 1) {
                    getMainController().activateLicense(licenses.get(0));
                }
                getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("SerialActivated"));
                getMainController().showDialogBox();
            } else {

                // Creation was refused: the public no-argument showLogin method is looked up by
                // reflection on the dialog controller's runtime class and handed, with that
                // controller as the target object, to the message box. If the lookup fails, m
                // stays null and the message is still shown.
                Method m = null;
                try {
                    m = getMainController().getDialogBoxController().getClass().getMethod("showLogin");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                Object o = getMainController().getDialogBoxController();
                getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("CustomerAlreadyExists"), m,o);
                getMainController().showDialogBox();
            }
        }

        // Reached after any registration attempt that did not return early, including a null
        // response: clears the serial number and switches the form to the update layout.
        setCurrentSerialNumber(null);
        setUpdate();
    }


    /**
     * Setting null clears the form and puts handleUpdate into registration mode; any other value
     * fills the fields and puts it into edit mode. The layout itself is not switched here.
     */
    public void setCurrentCustomer(Customer customer) {
        currentCustomer = customer;
        setTextfieldsFromCustomer(customer);
    }

    public void setCurrentSerialNumber(SerialNumber currentSerialNumber) {

        this.currentSerialNumber = currentSerialNumber;
    }

    public SerialNumber getCurrentSerialNumber() {

        return currentSerialNumber;
    }

    /**
     * Registration layout: the button is labelled from the bundle key "Register", the password
     * fields and labels are shown and the reset button is hidden. Requires initialize to have
     * stored the bundle.
     */
    public void setUpdatetoRegister() {
        updateButton.setText(resourceBundle.getString("Register"));
        passwd.setVisible(true);
        passwd2.setVisible(true);
        passwordLabel1.setVisible(true);
        passwordLabel2.setVisible(true);
        PassResetButton.setVisible(false);
    }

    /**
     * Inverse of setUpdatetoRegister: the button is labelled from the bundle key "Update", the
     * password inputs are hidden and the reset button is shown.
     */
    public void setUpdate() {
        updateButton.setText(resourceBundle.getString("Update"));
        passwd.setVisible(false);
        passwd2.setVisible(false);
        passwordLabel1.setVisible(false);
        passwordLabel2.setVisible(false);
        PassResetButton.setVisible(true);
    }

    /**
     * Opens the dialog box on its reset-password page; the event argument is not read.
     */
    public void ResetPasswordButton(ActionEvent actionEvent) {

        getMainController().showDialogBox();
        getMainController().getDialogBoxController().showResetPasswordPage();
    }

    private void setTextfieldsFromCustomer(Customer customer) {

        // Tests the field rather than the parameter; setCurrentCustomer assigns the field just
        // before calling this, so both refer to the same value.
        if (currentCustomer == null) {
            clearAllFields();
            return;
        }

        // Password fields are not filled from the customer; they are only shown in registration
        // mode.
        firstnameTextField.setText(customer.getFirstname());
        lastnameTextField.setText(customer.getLastname());
        email.setText(customer.getEmail());
        companyTextField.setText(customer.getCompany());
        cityTextField.setText(customer.getCity());
        countryTextField.setText(customer.getCountry());
        phoneTextField.setText(customer.getPhone());
        stateTextField.setText(customer.getState());
        streetTextField.setText(customer.getStreet());
        zipTextField.setText(customer.getZip());
        usageComboBox.getSelectionModel().select(customer.getUseCase());
    }

    /**
     * Resets the form for a new registration, with the use case set to the default constant.
     */
    private void clearAllFields() {
        firstnameTextField.setText("");
        lastnameTextField.setText("");
        email.setText("");
        passwd.setText("");
        companyTextField.setText("");
        cityTextField.setText("");
        countryTextField.setText("");
        phoneTextField.setText("");
        stateTextField.setText("");
        streetTextField.setText("");
        zipTextField.setText("");
        usageComboBox.getSelectionModel().select(UseCaseCustomer.getDefault());
    }

    /**
     * Copies the form into the given customer, or into a new one when the argument is null, and
     * returns null if any check fails. In edit mode the passed object, which is currentCustomer,
     * receives the new values even when validation then fails.
     */
    private Customer customerFromTextfields(Customer customer) {

        boolean updatecase = true;
        if (customer == null) {
            updatecase = false;
            customer = new Customer();
        }

        // Collected across all checks instead of returning early, so every invalid field gets its
        // error style in one pass.
        boolean wrongInsert = false;

        // Names need at least two characters: "Al" passes, "A" fails.
        if (firstnameTextField.getText() == null || (firstnameTextField.getText().length() < 2)) {
            wrongInsert = true;
            // The style class is added to the field's list; the stylesheet decides how errorHint
            // and normalHint look.
            firstnameTextField.getStyleClass().add("errorHint");
        }else {
            firstnameTextField.getStyleClass().add("normalHint");
        }

        if (lastnameTextField.getText() == null || (lastnameTextField.getText().length() < 2)) {
            wrongInsert = true;
            lastnameTextField.getStyleClass().add("errorHint");
        }else {
            lastnameTextField.getStyleClass().add("normalHint");
        }
        if (email.getText() == null || (!email.getText().toLowerCase().contains("@".toLowerCase()) || !email.getText().toLowerCase().contains(".".toLowerCase()))) {
            wrongInsert = true;
            email.getStyleClass().add("errorHint");
        }else {
            email.getStyleClass().add("normalHint");
        }

        // Passwords are checked only when registering: at least two characters and an exact,
        // case-sensitive match with the second field, so "ab"/"ab" passes and "ab"/"aB" fails.
        if (!updatecase) {
            if (passwd.getText() == null || (passwd.getText().length() < 2 || passwd.getText().compareTo(passwd2.getText()) != 0)) {
                wrongInsert = true;
                passwd.getStyleClass().add("errorHint");
                passwd2.getStyleClass().add("errorHint");
            }else {
                passwd.getStyleClass().add("normalHint");
            }

            // A registration with no use case picked gets the default one instead of failing
            // validation.
            if (usageComboBox.getSelectionModel().getSelectedItem() == null) {
                usageComboBox.getSelectionModel().select(UseCaseCustomer.getDefault());
            }
        }

        customer.setFirstname(firstnameTextField.getText());
        customer.setLastname(lastnameTextField.getText());
        customer.setEmail(email.getText());
        // Only a new customer gets a password, marked as not encrypted; an edit leaves the stored
        // password fields of the customer as they were.
        if (!updatecase) {
            customer.setPasswordEncrypted(Boolean.FALSE);
            customer.setPassword(passwd.getText());
        }
        customer.setCompany(companyTextField.getText());
        customer.setCity(cityTextField.getText());
        customer.setCountry(countryTextField.getText());
        customer.setPhone(phoneTextField.getText());
        customer.setState(stateTextField.getText());
        customer.setStreet(streetTextField.getText());
        customer.setZip(zipTextField.getText());
        // Cast needed because the combo box is declared without a type parameter.
        customer.setUseCase((UseCaseCustomer) usageComboBox.getSelectionModel().getSelectedItem());

        // All setters have already run, so a null return still leaves the values written into the
        // customer passed in.
        if (wrongInsert) {
            return null;
        } else {
            return customer;
        }
    }
}
