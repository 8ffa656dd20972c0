/*
 * Backs the dialog page shown once the trial period is over, with the same routing as the
 * invalid-license page. Next leads to login and the first optional button leads to serial
 * activation. Back and the second optional button return false without acting.
 */
package com.solvato.sampledecks.nexorclient.events.LicenseInformationDialog;

import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.events.DialogInterface;

import java.net.URL;
import java.util.ResourceBundle;

/**
 * This is the controller class of a page showing the user that the trial has ended.
 */
public class TimerEndPageController extends BaseController implements DialogInterface {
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
