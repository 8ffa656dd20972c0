/*
 * Shows the state of the current license and a chooser listing the user's "SampleDecks3" licenses,
 * and applies the chosen one. refresh reads the license, login and connection state from the
 * manager. It pushes every label, visibility and list change through Platform.runLater, so it can
 * run on a worker thread, as it does when handleApplyClick calls activateLicense. initialize must
 * run before refresh, because it creates licenseList, binds it to the combo box and stores the
 * resource bundle. Applying a license starts the license check, saves the key file and then
 * refreshes the view.
 */
package com.solvato.sampledecks.nexorclient.activeLicense;

import com.britera.client.Shutdown;
import com.britera.entity.db.License;
import com.britera.entity.exception.LicenseInvalidException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.solvato.sampledecks.main.LicenseManager;
import com.solvato.sampledecks.nexorclient.BaseController;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.util.StringConverter;

import org.apache.commons.lang.time.DateUtils;
import org.tbee.javafx.scene.layout.MigPane;

public class ActiveLicenseController extends BaseController {
    public Button serialActivationLinkButton;
    public Button closeButton;
    /**
     * Formats the expiry shown in validTimeLabel as abbreviated weekday, day, abbreviated month
     * and four-digit year in the default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy");
    @FXML
    private ComboBox<License> licensesComboBox;
    @FXML
    private Label licenseTypeLabel;
    @FXML
    private Label validTimeLabel;
    @FXML
    private Label licenseStateLabel;
    /**
     * Backing list of licensesComboBox, created in initialize; refresh replaces its contents on
     * the FX thread.
     */
    ObservableList<License> licenseList;
    @FXML
    private MigPane licenseInformation;
    @FXML
    private Label licenseChooserLabel;
    @FXML
    private MigPane licenseChooser;
    @FXML
    private Button loginButton;
    ResourceBundle resourceBundle;

    /**
     * Updates two independent parts of the view: the license status labels from the current
     * license, then the chooser list from the license service.
     */
    public void refresh() {
        // The valid view needs a manager, a current license and no shutdown in progress; otherwise
        // the invalid view shows the close button relabeled with the Try text.
        if (getMainController().getBriteraManager() != null && getMainController().getBriteraManager().getCurrentLicense() != null && !Shutdown.getInstance().getShutDownState()) {
            // Captured before runLater, so the queued update shows the license seen at check time
            // even if the manager's current license changes before it runs.
            License l = getMainController().getBriteraManager().getCurrentLicense();
            Platform.runLater(() -> {
                licenseStateLabel.setText(resourceBundle.getString("LicenseValid"));
                licenseTypeLabel.setText(l.getProduct().getName());
                // An expiry less than 20 years from now is shown as a date, and a later one shows
                // the Livetime text. For example, an expiry 3 years ahead prints the formatted
                // date, while one 99 years ahead prints Livetime.
                if (l.extractLicenseValidDateUTC().before(DateUtils.addYears(new Date(), 20))) {
                    validTimeLabel.setText(dateFormat.format(l.extractLicenseValidDateUTC()));
                } else {
                    validTimeLabel.setText(resourceBundle.getString("Livetime"));
                }
                closeButton.setVisible(false);
                licenseInformation.setVisible(true);
            });
        } else {
            Platform.runLater(() -> {
                licenseStateLabel.setText(resourceBundle.getString("LicenseInvalid"));
                licenseTypeLabel.setText("");
                validTimeLabel.setText("");
                closeButton.setVisible(true);
                closeButton.setText(resourceBundle.getString("Try"));
                licenseInformation.setVisible(false);
            });
        }

        // The list is fetched only when logged in and connected; otherwise it is just emptied and
        // the chooser's visibility is left as it was.
        if (getMainController().getBriteraManager() != null && getMainController().getBriteraManager().isLoggedIn() && getMainController().getBriteraManager().isConnected()) {
            List<License> licenses = null;
            // Both service exceptions are swallowed and leave licenses null, which is handled
            // below as a failed fetch.
            try {
                licenses = getMainController().getBriteraManager().getLicenseRest().findLicensesForProductClass("SampleDecks3");
            } catch (NotConnectedException | UnAuthorizedException e) {
            }
            // A failed fetch, or a list not yet created by initialize, returns early; if the list
            // exists, it is cleared and the chooser hidden.
            if(licenses == null || licenseList == null){
                if(licenseList != null) {
                    Platform.runLater(() -> {
                        licenseList.clear();
                    });
                    hideLicenseChooser();
                }
                return;
            }
            // An effectively final copy is needed so the runLater lambda can capture it.
            List<License> finalLicenses = licenses;
            Platform.runLater(() -> {
                licenseList.clear();
                licenseList.addAll(finalLicenses);
            });
            showLicenseChooser();
        } else {
            Platform.runLater(() -> {
                licenseList.clear();
            });
        }
    }

    /**
     * Binds licenseList to the combo box and sets a converter between a License and its displayed
     * text.
     */
    public void initialize(URL location, ResourceBundle resources) {
        resourceBundle = resources;
        licenseList = FXCollections.observableArrayList();
        licensesComboBox.setItems(licenseList);
        licensesComboBox.setConverter(new StringConverter<License>() {

            @Override
            public String toString(License object) {
                // A null item, such as no selection, displays as null text.
                if (object == null)
                    return null;
                // Display text is the product name, a space, then the Date's toString output.
                return object.getProduct().getName() + " " + object.extractLicenseValidDateUTC();
            }

            @Override
            public License fromString(String string) {
                // Rebuilds a License from displayed text by splitting on spaces and taking the
                // first entry in licenseList that matches the first two pieces; get(0) throws
                // IndexOutOfBoundsException when no entry matches.
                String[] values = string.split(" ");
                return licenseList.filtered(x -> {
                        if (x.getProduct().getName().equals(values[0]) && x.extractLicenseValidDateUTC().equals(values[1])) {
                            return true;
                        } else {
                            return false;
                        }
                }).get(0);
            }
        });
    }

    public void handleApplyClick(final ActionEvent actionEvent) {
        // Runs on a new thread so the license check and key-file save do not block the FX thread;
        // the loader is shown for the duration.
        new Thread(() -> {
            getMainController().getLoadingPageController().showLoader();
            License l;
            // With nothing selected, the loader is hidden again and no license call is made.
            if ((l = licensesComboBox.getSelectionModel().getSelectedItem()) == null) {
                getMainController().getLoadingPageController().hideLoader();
                return;
            }
            activateLicense(l);
            getMainController().getLoadingPageController().hideLoader();
        }).start();
    }

    /**
     * Starts the license check for the given license with null as the second argument, saves the
     * key file, and then always refreshes, whether the save succeeded or failed.
     */
    public void activateLicense(final License license) {
        getMainController().getBriteraManager().startLicenseCheck(license, null);
        try {
            // The relative file name resolves against the process working directory.
            getMainController().getBriteraManager().saveCurrentLicenseKeyFile(new File("SampleDecks.SD3key"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NotConnectedException e) {
            e.printStackTrace();
            getMainController().showDialogBox();
            getMainController().getDialogBoxController().showSimpleMassage(resourceBundle.getString("NoInternetConnection"));
        } catch (UnAuthorizedException e) {
            e.printStackTrace();
        } catch (LicenseInvalidException e) {
            // An invalid license is reported through the license checker's invalid event instead
            // of a dialog here.
            getMainController().getBriteraManager().getLicenseChecker().fireLicenseInvalid();
        }
        refresh();
    }

    /**
     * Goes through runLater so refresh can call it from a worker thread.
     */
    public void showLicenseChooser() {
        Platform.runLater(() -> {
            licenseChooser.setVisible(true);
            licenseChooserLabel.setVisible(true);
        });
    }

    public void hideLicenseChooser() {
        Platform.runLater(() -> {
            licenseChooser.setVisible(false);
            licenseChooserLabel.setVisible(false);
        });
    }

    public void showSerialActivation(ActionEvent actionEvent) {
        getMainController().showActivateSerial();
    }

    /**
     * Closes the window through the LicenseManager singleton.
     */
    public void CloseMananger(ActionEvent actionEvent) {
        LicenseManager.getInstance().closeWindow();
    }

    /**
     * Changes visibility directly, not through runLater, so it must be called on the FX thread.
     */
    public void hideLoginButton() {
        loginButton.setVisible(false);
    }

    public void showLoginButton() {
        loginButton.setVisible(true);
    }

    public void loginButton(ActionEvent actionEvent) {
        getMainController().loginButton(actionEvent);
    }
}
