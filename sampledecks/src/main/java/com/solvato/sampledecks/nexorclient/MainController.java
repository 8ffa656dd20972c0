/*
 * JavaFX controller for the main window of a license client: it collects the nested page
 * controllers, gives each a reference back to itself, and decides which tabs the TabPane holds.
 * The customer tab is kept only while a customer is logged in, and the license activation tab only
 * while the customer editor holds a serial number. The dialog box and loading page overlay the
 * tabs, and the login button is disabled while the dialog shows. initialize must run first,
 * because it fills the stack list, and setBriteraManager must be called before any login, logout
 * or refresh call, since those use the manager directly.
 */
package com.solvato.sampledecks.nexorclient;

import com.britera.client.BriteraManager;
import com.britera.entity.db.Customer;
import com.britera.entity.db.License;
import com.britera.entity.db.SerialNumber;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.BriteraLocale;
import com.solvato.sampledecks.nexorclient.CustomerEdit.CustomerEditController;
import com.solvato.sampledecks.nexorclient.LicenseActivation.LicenseActivationController;
import com.solvato.sampledecks.nexorclient.stacks.StackEntry;
import com.solvato.sampledecks.nexorclient.activeLicense.ActiveLicenseController;
import com.solvato.sampledecks.nexorclient.events.DialogBoxController;
import com.solvato.sampledecks.nexorclient.loading.LoadingPageController;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.StackPane;

import org.tbee.javafx.scene.layout.MigPane;

public class MainController extends BaseController implements Initializable {


    public static final String productReferenceID = "SampleDecks3";

    @FXML
    public Button loginButton;
    /**
     * Static, so every MainController shares it; this class only reads and writes it through the
     * accessors.
     */
    private static boolean onStart = true;
    @FXML
    public Label namingLabel;
    @FXML
    private MigPane activeLicense;
    @FXML
    private MigPane customerEdit;
    @FXML
    private MigPane licenseActivation;
    @FXML
    private StackPane dialogBox;
    @FXML
    private StackPane loadingPage;
    @FXML
    private TabPane mainTabPane;
    @FXML
    private Tab activeLicenseTab;
    @FXML
    private Tab customerTab;
    /**
     * FXMLLoader injects a nested controller under the include's fx:id plus "Controller", so this
     * pairs with the activeLicense pane above.
     */
    @FXML
    private ActiveLicenseController activeLicenseController;
    @FXML
    private CustomerEditController customerEditController;
    @FXML
    private DialogBoxController dialogBoxController;
    @FXML
    private LicenseActivationController licenseActivationController;
    @FXML
    private LoadingPageController loadingPageController;

    private BriteraManager briteraManager;

    /**
     * Null means nobody is logged in; tab visibility and the login button's toggle both depend on
     * it.
     */
    private Customer currentCustomer = null;
    private BriteraLocale briteraLocale = BriteraLocale.getDefault();

    ResourceBundle resourceBundle;
    /**
     * Filled once by initControllers, pairing each nested pane with its controller.
     */
    private ArrayList<StackEntry> stacks = new ArrayList<>();
    @FXML
    private Tab licenseActivationTab;

    public BriteraManager getBriteraManager() {
        return briteraManager;
    }

    public void setBriteraManager(BriteraManager briteraManager) {
        this.briteraManager = briteraManager;
    }

    public static boolean isOnStart() {
        return onStart;
    }


    /**
     * Relies on FXML injection having already filled the panes and controllers; calling it a
     * second time would add every entry again.
     */
    private void initControllers() {
        stacks.add(new StackEntry(activeLicense,activeLicenseController));
        stacks.add(new StackEntry(customerEdit,customerEditController));
        stacks.add(new StackEntry(dialogBox,dialogBoxController));
        stacks.add(new StackEntry(licenseActivation,licenseActivationController));
        stacks.add(new StackEntry(loadingPage,loadingPageController));
       setAllMainController();
        // The dialog's controller runs its own setAllMainController only after the loop above has
        // given it this controller.
        dialogBoxController.setAllMainController();


    }

    private void setAllMainController(){
        for (StackEntry stack: stacks) {
            stack.controller.setMainController(this);
        }
    }

    public static void setOnStart(boolean onStart) {
        MainController.onStart = onStart;
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {

        resourceBundle=resources;
       initControllers();

        // Both overlays are brought in front of the tabs and then hidden; unshowDialogBox also
        // re-enables the login button.
        dialogBox.toFront();
        unshowDialogBox();
        loadingPage.toFront();
        loadingPage.setVisible(false);
        mainTabPane.getSelectionModel().select(customerTab);

            // Each time the license tab becomes selected, it refreshes the list, drops the
            // activation tab if no serial number is set, and removes or restores the customer tab
            // depending on login.
            activeLicenseTab.selectedProperty().addListener(( observable,  oldValue,  newValue) -> {
                if (newValue) {
                    activeLicenseController.refresh();
                    if (customerEditController.getCurrentSerialNumber() == null && mainTabPane.getTabs().contains(licenseActivationTab)) {
                        mainTabPane.getTabs().remove(licenseActivationTab);
                    }
                    if (currentCustomer == null) {
                        mainTabPane.getTabs().remove(customerTab);
                    } else {
                        activateCustomerEdit();
                    }
                }

            });

            customerTab.selectedProperty().addListener(( observable,  oldValue,  newValue) -> {
                // Also fires on deselection when there is no manager or nobody is logged in; for
                // example, leaving the tab while logged out still pushes the null customer into
                // the editor.
                if ((briteraManager == null || !briteraManager.isLoggedIn()) || newValue) {
                    customerEditController.setCurrentCustomer(currentCustomer);
                }
            });

            // Applies the same pruning once at startup; currentCustomer is still null here, so the
            // customer tab is always removed.
            if (customerEditController.getCurrentSerialNumber() == null && mainTabPane.getTabs().contains(licenseActivationTab)) {
                mainTabPane.getTabs().remove(licenseActivationTab);
            }
            if (currentCustomer == null && mainTabPane.getTabs().contains(customerTab)) {
                mainTabPane.getTabs().remove(customerTab);

            }


    }

    public void showActiveLicense() {
        unshowDialogBox();
        activeLicenseController.refresh();
        mainTabPane.getSelectionModel().select(activeLicenseTab);
    }

    public void activateCustomerEdit() {
        // The containment check keeps the tab from being added twice. The tab is inserted before
        // the last tab, so [A, B] becomes [A, customer, B].
        if(!mainTabPane.getTabs().contains(customerTab)){
            mainTabPane.getTabs().add(mainTabPane.getTabs().size() - 1, customerTab);
        }
    }

    public void showCustomerEdit() {
        if(!mainTabPane.getTabs().contains(customerTab)){
            mainTabPane.getTabs().add(mainTabPane.getTabs().size() - 1, customerTab);
        }
        unshowDialogBox();
        mainTabPane.getSelectionModel().select(customerTab);
    }

    public void showDialogBox() {
        dialogBox.setVisible(true);
        // Blocks login and logout while the overlay covers the window.
        loginButton.setDisable(true);
    }

    public void unshowDialogBox() {
        dialogBox.setVisible(false);
        loginButton.setDisable(false);

    }

    public DialogBoxController getDialogBoxController() {
        return dialogBoxController;
    }

    public Customer getCurrentCustomer() {
        return currentCustomer;
    }

    public void setCurrentCustomer(Customer currentCustomer) {
        this.currentCustomer = currentCustomer;
    }

    public void showActivateSerial() {
        // Inserts before the last tab, without the presence check that the customer tab methods
        // make.
        mainTabPane.getTabs().add(mainTabPane.getTabs().size() - 1, licenseActivationTab);
        mainTabPane.getSelectionModel().select(licenseActivationTab);
        unshowDialogBox();
    }

    public BriteraLocale getBriteraLocale() {
        return briteraLocale;
    }

    public void setBriteraLocale(BriteraLocale briteraLocale) {
        this.briteraLocale = briteraLocale;
    }

    public void showCustomerRegistation(SerialNumber serialNumber) {

        // Switches the editor to register mode for the given serial before selecting the customer
        // tab.
        customerEditController.setCurrentSerialNumber(serialNumber);
        customerEditController.setUpdatetoRegister();
        unshowDialogBox();
        mainTabPane.getSelectionModel().select(customerTab);
    }

    /**
     * Does nothing unless logged in. It first takes the customer from the access token, then tries
     * a server refresh; if that throws, the token's customer is kept. It needs resourceBundle, so
     * initialize must have run.
     */
    public void loadCurrendCustomer(){
        if (briteraManager.isLoggedIn()) {
            currentCustomer = briteraManager.getAccessToken().getCustomer();
           try{
               currentCustomer = getBriteraManager().getCustomerRest().refresh();
           }catch (Exception e){
               e.printStackTrace();
           }

            loginButton.setText(resourceBundle.getString("Logout"));
            setNamingLabel(currentCustomer.getFirstname() + " " + currentCustomer.getLastname());
            // Puts the editor into update mode, as opposed to the register mode set by
            // showCustomerRegistation.
            customerEditController.setUpdate();
            if (!mainTabPane.getTabs().contains(customerTab)) {
                mainTabPane.getTabs().add(mainTabPane.getTabs().size() - 1, customerTab);
            }
        }
    }

    public void loginButton(ActionEvent actionEvent) {
        // The same button toggles: with no customer it opens the login dialog, otherwise it logs
        // out.
        if(currentCustomer == null){
            dialogBoxController.showLogin();
            showDialogBox();
        }else{
            logout();
        }
    }

    public void logout(){
        // A failed server logout does not stop the local logout below. With no connection, a
        // message dialog is shown first; an unauthorized error is only printed.
        try {
            briteraManager.customerLogOut();
        } catch (NotConnectedException e) {
            e.printStackTrace();
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
        } catch (UnAuthorizedException e) {
            e.printStackTrace();

        }
        // The local session is cleared whatever the server returned, and the view then moves to
        // the license tab.
        currentCustomer = null;
        setNamingLabel("");
        loginButton.setText(resourceBundle.getString("Login"));
        activeLicenseController.refresh();
        showActiveLicense();

            if (mainTabPane.getTabs().contains(customerTab)) {
                mainTabPane.getTabs().remove(customerTab);
            }




    }

    /**
     * Unlike loadCurrendCustomer, this keeps the existing customer when the refresh throws or
     * returns null.
     */
    public void refreshCurrendCustomer() {
        Customer customer = null;
        try {
            customer = getBriteraManager().getCustomerRest().refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customer != null) {
            currentCustomer = customer;
        }
    }

    public void activateLicense(License l) {
        activeLicenseController.activateLicense(l);
    }

    public LoadingPageController getLoadingPageController() {
        return loadingPageController;
    }


    /**
     * The parameter shadows the Label field, so the field must be reached through this.
     */
    public void setNamingLabel(String namingLabel) {
        this.namingLabel.setText(namingLabel);
    }

    public LicenseActivationController getLicenseActivationController() {
        return licenseActivationController;
    }
}
