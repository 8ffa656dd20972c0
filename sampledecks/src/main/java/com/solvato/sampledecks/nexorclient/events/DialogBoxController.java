/*
 * Hosts all login, license and message pages in one dialog and routes the four shared buttons
 * (next, back, optional, optional2) to the active page. initialize registers each page node with
 * its controller, wires the buttons and hides everything. Each show method first calls unshowall,
 * which resets the button labels and hides every page; it then shows one page, relabels buttons
 * and records that page's controller as activeDialog. A button handler calls the matching
 * DialogInterface method on activeDialog, and a false result or no active page closes the dialog
 * through the main controller. setAllMainController must be called once the main controller is
 * set, so that every page controller shares it.
 */
package com.solvato.sampledecks.nexorclient.events;

import com.solvato.sampledecks.nexorclient.BaseController;
import com.solvato.sampledecks.nexorclient.stacks.StackEntry;
import com.solvato.sampledecks.nexorclient.events.LicenseInformationDialog.LicenseInvalidPageController;
import com.solvato.sampledecks.nexorclient.events.LicenseInformationDialog.TimerEndPageController;
import com.solvato.sampledecks.nexorclient.events.LicenseInformationDialog.TimerWarningPageController;
import com.solvato.sampledecks.nexorclient.events.Login.LoginPageController;
import com.solvato.sampledecks.nexorclient.events.Login.PasswordMissingPageController;
import com.solvato.sampledecks.nexorclient.events.Login.ResendVerificationEmail;
import com.solvato.sampledecks.nexorclient.events.Login.ResetPasswordPageController;
import com.solvato.sampledecks.nexorclient.events.Login.VerificationPageController;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.layout.StackPane;

import org.tbee.javafx.scene.layout.MigPane;

public class DialogBoxController extends BaseController {
    @FXML
    public MigPane welcomePage;
    @FXML
    private MigPane resendVerificationEmailPage;
    @FXML
    private MigPane loginPage;
    @FXML
    private MigPane passwordMissingPage;
    @FXML
    private MigPane verificationPage;
    @FXML
    private MigPane resetPasswordPage;
    @FXML
    public Button nextButton;
    @FXML
    public Button optionalButton;
    /**
     * Each page node paired with its controller; unshowall hides every node listed here, and
     * setAllMainController passes the main controller to every controller listed here.
     */
    private final ArrayList<StackEntry> stacks = new ArrayList<>();
    /**
     * Receives the shared button presses; it is null after unshowall until a show method sets it,
     * and then any button closes the dialog.
     */
    DialogInterface activeDialog = null;
    ResourceBundle resourceBundle;
    @FXML
    private MigPane simpleMassagePage;
    @FXML
    private MigPane licenseInvalidPage;
    @FXML
    private Button backButton;
    @FXML
    private MigPane timerWarningPage;
    @FXML
    private MigPane timerEndPage;
    @FXML
    private LoginPageController loginPageController;
    @FXML
    private PasswordMissingPageController passwordMissingPageController;
    @FXML
    private VerificationPageController verificationPageController;
    @FXML
    private StackPane dialogStackPane;
    @FXML
    private MigPane dialogMigPane;
    @FXML
    private WelcomePageController welcomePageController;
    @FXML
    private SimpleMassagePageController simpleMassagePageController;
    @FXML
    private LicenseInvalidPageController licenseInvalidPageController;
    @FXML
    private ResendVerificationEmail resendVerificationEmailPageController;
    @FXML
    private ResetPasswordPageController resetPasswordPageController;
    private int tmp = 0;
    @FXML
    private TimerWarningPageController timerWarningPageController;
    @FXML
    private TimerEndPageController timerEndPageController;
    @FXML
    public Button optionalButton2;

    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        initControllers();
        unshowall();
        // A click on the backdrop closes the dialog only when the pointer is not over the inner
        // dialog pane.
        dialogStackPane.setOnMouseClicked(event -> {
            if (!dialogMigPane.isHover()) {
                getMainController().unshowDialogBox();
            }
        });
    }

    private void initControllers() {
        // All ten pages are registered here; a page left out would stay visible across page
        // switches and never receive the main controller.
        stacks.add(new StackEntry(loginPage, loginPageController));
        stacks.add(new StackEntry(passwordMissingPage, passwordMissingPageController));
        stacks.add(new StackEntry(verificationPage, verificationPageController));
        stacks.add(new StackEntry(simpleMassagePage, simpleMassagePageController));
        stacks.add(new StackEntry(licenseInvalidPage, licenseInvalidPageController));
        stacks.add(new StackEntry(timerWarningPage, timerWarningPageController));
        stacks.add(new StackEntry(timerEndPage, timerEndPageController));
        stacks.add(new StackEntry(welcomePage, welcomePageController));
        stacks.add(new StackEntry(resendVerificationEmailPage, resendVerificationEmailPageController));
        stacks.add(new StackEntry(resetPasswordPage, resetPasswordPageController));

        // A true result from the active page keeps the dialog open, so the page decides whether to
        // stay open or to show another page.
        nextButton.onActionProperty().setValue(event -> {
            if (activeDialog == null || activeDialog.nextAction() == false) {
                getMainController().unshowDialogBox();
            }
        });
        backButton.onActionProperty().setValue(event -> {
            if (activeDialog == null || activeDialog.backAction() == false) {
                getMainController().unshowDialogBox();
            }
        });
        optionalButton.onActionProperty().setValue(event -> {
            if (activeDialog == null || activeDialog.optionalButton() == false) {
                getMainController().unshowDialogBox();
            }
        });
        optionalButton2.onActionProperty().setValue(event -> {
            if (activeDialog == null || activeDialog.optionalButton2() == false) {
                getMainController().unshowDialogBox();
            }
        });
    }

    /**
     * Call after the main controller is set, so each registered page controller gets the same main
     * controller.
     */
    public void setAllMainController() {
        for (StackEntry stack : stacks) {
            stack.controller.setMainController(getMainController());
        }
    }

    /**
     * Resets the button labels and visibility, hides both optional buttons and every registered
     * page, and clears activeDialog; every show method relies on starting from this state.
     */
    private void unshowall() {
        resetAppearance();
        optionalButton.setVisible(false);
        optionalButton2.setVisible(false);
        for (StackEntry stack : stacks) {
            stack.node.setVisible(false);
        }
        activeDialog = null;
    }

    /**
     * Login uses the default Next and Back labels left by unshowall.
     */
    public void showLogin() {
        unshowall();
        loginPage.setVisible(true);
        activeDialog = loginPageController;
    }

    public void showVerification() {
        unshowall();
        verificationPage.setVisible(true);
        activeDialog = verificationPageController;
    }

    public void showPasswordMissing() {
        unshowall();
        // Relabeled after unshowall, because unshowall sets the text back to Next.
        nextButton.setText(resourceBundle.getString("Reset"));
        passwordMissingPage.setVisible(true);
        activeDialog = passwordMissingPageController;
    }

    /**
     * Without a next action, Next returns false from the message page and closes the dialog.
     */
    public void showSimpleMassage(final String massage) {
        simpleMassagePageController.setMassageLabelText(massage);
        unshowall();
        simpleMassagePage.setVisible(true);
        activeDialog = simpleMassagePageController;
    }

    /**
     * Next will invoke the given method on the object and return true, so the dialog stays open
     * and the invoked method decides what shows next; Back drops the action and closes.
     */
    public void showSimpleMassage(final String massage, final Method method, final Object object) {
        simpleMassagePageController.setMassageLabelText(massage);
        unshowall();
        simpleMassagePage.setVisible(true);
        simpleMassagePageController.setNextAction(method, object);
        activeDialog = simpleMassagePageController;
        simpleMassagePageController.setNextAction(method, object);
    }

    /**
     * The labels are set after unshowall: Next becomes Login and the optional button offers serial
     * activation.
     */
    public void showLicenseInvalid() {
        unshowall();
        optionalButton.setVisible(true);
        nextButton.setText(resourceBundle.getString("Login"));
        optionalButton.setText(resourceBundle.getString("SerialActivation"));
        licenseInvalidPage.setVisible(true);
        activeDialog = licenseInvalidPageController;
    }

    public void showTimerWarningPage() {
        unshowall();
        optionalButton.setVisible(true);
        nextButton.setText(resourceBundle.getString("Login"));
        optionalButton.setText(resourceBundle.getString("SerialActivation"));
        timerWarningPage.setVisible(true);
        activeDialog = timerWarningPageController;
    }

    public void showTimerEndPage() {
        unshowall();
        optionalButton.setVisible(true);
        nextButton.setText(resourceBundle.getString("Login"));
        optionalButton.setText(resourceBundle.getString("SerialActivation"));
        timerEndPage.setVisible(true);
        activeDialog = timerEndPageController;
    }

    /**
     * The only page that uses all four buttons: Back becomes StartDemo and optionalButton2 becomes
     * Buy.
     */
    public void showWelcomePage() {
        unshowall();
        optionalButton.setVisible(true);
        optionalButton2.setVisible(true);
        nextButton.setText(resourceBundle.getString("Login"));
        optionalButton.setText(resourceBundle.getString("SerialActivation"));
        backButton.setText(resourceBundle.getString("StartDemo"));
        optionalButton2.setText(resourceBundle.getString("Buy"));
        welcomePage.setVisible(true);
        activeDialog = welcomePageController;
    }

    public void showResendVerificationEmailPage() {
        unshowall();
        resendVerificationEmailPage.setVisible(true);
        activeDialog = resendVerificationEmailPageController;
    }

    /**
     * Pre-fills the email field from the current customer when one exists, and leaves it as it is
     * otherwise.
     */
    public void showResetPasswordPage() {
        unshowall();
        nextButton.setText(resourceBundle.getString("confirm"));
        resetPasswordPage.setVisible(true);
        activeDialog = resetPasswordPageController;
        if(getMainController().getCurrentCustomer()!=null){
            resetPasswordPageController.emailTF.setText(getMainController().getCurrentCustomer().getEmail());
        }

    }

    /**
     * Visibility comes back at the next show call through resetAppearance, so this must be called
     * after the show method it applies to.
     */
    public void hideBackButton() {
        backButton.setVisible(false);
    }

    public void hideNextButton() {
        nextButton.setVisible(false);
    }

    /**
     * Leaves optionalButton2 untouched; unshowall hides it separately.
     */
    public void resetAppearance() {
        optionalButton.setVisible(false);
        nextButton.setText(resourceBundle.getString("Next"));
        nextButton.setVisible(true);
        backButton.setText(resourceBundle.getString("Back"));
        backButton.setVisible(true);
    }

    public MigPane getLoginPage() {
        return loginPage;
    }

    /**
     * Replacing the field does not update the entry registered in stacks, so unshowall keeps
     * hiding the node registered in initControllers.
     */
    public void setLoginPage(MigPane loginPage) {
        this.loginPage = loginPage;
    }

    public MigPane getPasswordMissingPage() {
        return passwordMissingPage;
    }

    public void setPasswordMissingPage(MigPane passwordMissingPage) {
        this.passwordMissingPage = passwordMissingPage;
    }

    public MigPane getVerificationPage() {
        return verificationPage;
    }

    public void setVerificationPage(MigPane verificationPage) {
        this.verificationPage = verificationPage;
    }

    public SimpleMassagePageController getSimpleMassagePageController() {
        return simpleMassagePageController;
    }

    public VerificationPageController getVerificationPageController() {
        return verificationPageController;
    }
}
