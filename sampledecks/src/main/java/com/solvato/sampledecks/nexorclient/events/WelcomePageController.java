/*
 * Backs the first page of the dialog. Next, back and the first optional button each clear
 * MainController's static on-start flag before acting. They then lead to the login page, close the
 * license window, or ask for serial activation, respectively. The second optional button opens the
 * product web page in the default browser through java.awt.Desktop, and an IOException is only
 * logged as a warning while the method still returns true.
 */
package com.solvato.sampledecks.nexorclient.events;

import com.solvato.sampledecks.main.LicenseManager;
import com.solvato.sampledecks.nexorclient.MainController;
import com.solvato.sampledecks.nexorclient.BaseController;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This is the controller class of the welcome page.
 */
public class WelcomePageController extends BaseController implements DialogInterface {

    private Logger logger = Logger.getLogger(this.getClass().getName());

    @Override
    public boolean nextAction() {
        MainController.setOnStart(false);
        this.getMainController().getDialogBoxController().showLogin();
        return true;
    }

    @Override
    public boolean backAction() {
        MainController.setOnStart(false);
        LicenseManager.getInstance().closeWindow();
        return false;
    }

    @Override
    public boolean optionalButton() {
        MainController.setOnStart(false);
        this.getMainController().showActivateSerial();
        return true;
    }

    @Override
    public boolean optionalButton2() {
        try {
            String url = "https://www.vendor.example/product";
            Desktop.getDesktop().browse(URI.create(url));
        } catch (IOException e) {
            logger.warning(e.getMessage());
        }
        return true;
    }

    public void initialize(URL location, ResourceBundle resources) {
    }
}
