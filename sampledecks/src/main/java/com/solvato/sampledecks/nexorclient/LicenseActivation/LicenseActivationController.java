/*
 * Lets the user enter a serial number and decides what happens next. The serial is checked against
 * the serial service for the "SampleDecks3" product class. Depending on the result, it is
 * activated for the signed-in customer, the user is sent to customer registration, or a login or
 * verification dialog opens. initialize must run first, because it stores the resource bundle used
 * for error texts and ties hotkey mode to the field's focus. Service exceptions are printed, and a
 * missing connection also opens the dialog box with a localized message.
 */
package com.solvato.sampledecks.nexorclient.LicenseActivation;

import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.response.ResponseSerialActivation;
import com.britera.entity.rest.response.ResponseSerialVerification;
import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.TextField;

public class LicenseActivationController extends BaseController {
    @FXML
    private TextField serialTextField;
    /**
     * Set only in initialize; activateSerial reads the NoInternetConnection text from it.
     */
    ResourceBundle resourceBundle;

    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        // Hotkey mode is disabled when the serial field gains focus and reverted when it loses
        // focus, so each disable is paired with a revert.
        serialTextField.focusedProperty().addListener(new ChangeListener<Boolean>()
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
     * Runs two service calls in sequence: verify first, then activate only for an unclaimed serial
     * with a signed-in customer; every other outcome switches the visible view or dialog instead.
     */
    public void activateSerial(ActionEvent actionEvent) {
        // Stays null when either exception is caught, which sends control to the errorHint branch
        // at the end instead of any dialog.
        ResponseSerialVerification response = null;
        try {
            response = getMainController().getBriteraManager().getSerialRest().verifySerial(serialTextField.getText(), "SampleDecks3");
        } catch (NotConnectedException e) {
            e.printStackTrace();
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
        } catch (UnAuthorizedException e) {
            e.printStackTrace();
        }
        if (response != null) {
            // Only a successful verification whose serial has no customer goes on to activation or
            // registration; every other response goes to the login or verification branch.
            if (response.isSuccess() && response.getSerialNumber().getCustomer() == null) {
                // With a current customer the serial is activated at once; without one, the edit
                // and registration views open and receive the verified serial number.
                if (getMainController().getCurrentCustomer() != null) {
                    ResponseSerialActivation responseSerialActivation = null;
                    try {
                        // Uses the field text again; the field is cleared only after a successful
                        // activation.
                        responseSerialActivation = getMainController().getBriteraManager().getSerialRest().activateSerial(serialTextField.getText());
                    } catch (NotConnectedException e) {
                        e.printStackTrace();
                        getMainController().showDialogBox();
                        getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
                    } catch (UnAuthorizedException e) {
                        e.printStackTrace();
                    }
                    // A null or unsuccessful activation result leaves the field text and the
                    // current view unchanged.
                    if (responseSerialActivation != null) {
                        if (responseSerialActivation.isSuccess()) {
                            serialTextField.clear();
                            getMainController().showActiveLicense();
                        }
                    }
                } else {
                    getMainController().showCustomerEdit();
                    getMainController().showCustomerRegistation(response.getSerialNumber());
                }
            } else {
                // The Boolean flag is checked for null before comparing, so an unset flag picks
                // the verification page rather than failing on unboxing.
                if (response.getSerialNumber().getCustomer().getIsVerified() != null && response.getSerialNumber().getCustomer().getIsVerified() == true) {
                    getMainController().showDialogBox();
                    getMainController().getDialogBoxController().showLogin();
                } else {
                    getMainController().showDialogBox();
                    getMainController().getDialogBoxController().showVerification();
                }
            }
        } else {
            // Marks the field with the errorHint style class when no verification response came
            // back.
            serialTextField.getStyleClass().add("errorHint");
        }

    }

    /**
     * Clears the serial field and does nothing else.
     */
    public void activationSucsess() {
        serialTextField.clear();
    }
}
