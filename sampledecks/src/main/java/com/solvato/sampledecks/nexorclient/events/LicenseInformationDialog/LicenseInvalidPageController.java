/*
 * Backs the dialog page shown when the license is not valid and routes the dialog's buttons to
 * navigation. Next switches the dialog box to the login page, and the first optional button asks
 * the main controller for serial activation. Back and the second optional button do nothing and
 * return false.
 */
package com.solvato.sampledecks.nexorclient.events.LicenseInformationDialog;

import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;

import java.net.URL;
import java.util.ResourceBundle;

/**
 * This is the controller class of a page showing that something is wrong with the license.
 */
public class LicenseInvalidPageController extends BaseController implements DialogInterface {
    @Override
    public boolean nextAction() {
        this.getMainController().getDialogBoxController().showLogin();
        return true;
    }

    @Override
    public boolean backAction() {
        return false;
    }

    @Override
    public boolean optionalButton() {
        this.getMainController().showActivateSerial();
        return true;
    }

    @Override
    public boolean optionalButton2() {
        return false;
    }

    public void initialize(URL location, ResourceBundle resources) {
    }
}
