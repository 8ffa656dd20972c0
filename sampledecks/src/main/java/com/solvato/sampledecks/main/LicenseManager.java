/*
 * A lazily created singleton. The first getInstance keeps the JavaFX runtime alive, connects the
 * license client, sets its cache file and starts a license check whose listener calls back into
 * this class. The JavaFX window uses one FXML layout, loaded by whichever of showWindow,
 * showWelcomeDialog or showLicenseInvalidDialog needs it first. That load sets the static
 * mainController, which the listener classes share. applyActiveLicense checks the current license
 * with the native key check and sets demo mode and the stored preferences from the result. UI work
 * is posted to the JavaFX thread with Platform.runLater.
 */
package com.solvato.sampledecks.main;

import com.britera.client.BriteraManager;
import com.solvato.i18n.control.BundleControl;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.nexorclient.MainController;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public final class LicenseManager{
	private static LicenseManager instance;
	private BriteraManager briteraManager;
	/**
	 * Null until loadMainLayout runs, so callers test it before use or load the layout first.
	 */
	static MainController mainController;
	
	private boolean windowShown = false;
	private Scene scene;
	private Stage stage;
	private boolean hidden = true;
	/**
	 * Set by the check listener when a license validates before mainController exists.
	 */
	boolean validated = false;
	private boolean activationValid = false;
	private boolean activationAccepted = true;
	
	Logger logger = Logger.getLogger(this.getClass().getName());
	
	
	public static LicenseManager getInstance() {
		
		if(instance == null) {
			
			// The instance is stored before the license client is set up, so the listener below
			// gets it. A nested getInstance call then returns it instead of building a second one.
			instance = new LicenseManager();
			
			// With implicit exit off, the JavaFX runtime keeps running after its last window
			// closes. Creating a JFXPanel starts the toolkit so that later runLater calls have a
			// thread to run on.
			if (Platform.isImplicitExit()) {
				Platform.setImplicitExit(false);
				new JFXPanel();
			}
			
			if (instance.briteraManager == null) {
				instance.briteraManager = new BriteraManager();
				
				LicenseCheckListener listener = new LicenseCheckListener(instance);
				
				// Sets the host for the license server connection.
				BriteraManager.setCredentialHost("https://licensing.example",BriteraManager.getCredentialDefaultPath());

				//connect to server
				instance.briteraManager.connect();

				instance.briteraManager.setShutdownNotificationListener(new LicenseShutdownListener());
				//cache file for the license
				File cache = new File(
						SystemPreferences.getInstance().getAppUserDirectory().concat(File.separator).concat("cached").concat(BriteraManager.getDefaultLicenseExtension()));
				instance.briteraManager.setLicenceCacheFile(cache);
				//start the license check
				instance.briteraManager.startLicenseCheck(null, listener);
				
			}
		}
		return instance;
		
	}

	

	//shows the license invalid dialog
	static void showLicenseInvalidDialog() {

		Platform.runLater(() -> {
			
			if(mainController == null)
				getInstance().loadMainLayout();
			
			mainController.getDialogBoxController().showLicenseInvalid();
			mainController.showDialogBox();
		});
		
	}
	
	//shows the welcome page
	void showWelcomeDialog() {
		
		Platform.runLater(() -> {
			//initialised main controller before use It
			if(mainController == null)
				getInstance().loadMainLayout();
			
			while (mainController == null || mainController.getDialogBoxController()== null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException exception) {
					exception.printStackTrace();
				};
			}
			
			mainController.getDialogBoxController().showWelcomePage();
			mainController.showDialogBox();
			//keeps the window on top
			stage.setAlwaysOnTop(true);
			
		});
	}
	

	public final void closeWindow()
	{
			// Cleared at once, so the next showWindow builds a new Stage.
			windowShown = false;
			Platform.runLater(() -> stage.close());
	}
	
	/**
	 * Loads the FXML layout with its localized bundle, stores the controller in mainController,
	 * gives it the license client and builds the scene that every later Stage reuses.
	 */
	private void loadMainLayout() {
		
		FXMLLoader loader = new FXMLLoader(getClass().getResource("/com/solvato/sampledecks/nexorclient/layout/Main.fxml" ));

		loader.setResources(ResourceBundle.getBundle("com.solvato.sampledecks.nexorclient.i18n.Main",new BundleControl())); // $NON-NLS$

		StackPane root = new StackPane();

			try {
				root = loader.load();
			} catch (IOException e1) {
				e1.printStackTrace();
				
			}
			// get MainController
			mainController = loader.getController();

			//give MainController Britera manager's pointer
			mainController.setBriteraManager(briteraManager);

			//scene
			scene = new Scene(root);
			mainController.showActiveLicense();
	}
	
	
	/**
	 * If no window is shown, a new Stage is created on the JavaFX thread and the layout is loaded
	 * if needed. Otherwise the existing stage is only brought to the front. In both cases the
	 * stage becomes visible only while hidden is false.
	 */
	final void showWindow() {
		
		if (!windowShown) {
			
			LicenseManager app = this;
		
			Platform.runLater(() -> {
				
				stage = new Stage();
			 	//when closing the window via close button->windowShown can be set to false
				stage.setOnCloseRequest(event -> windowShown = false);
								
				if(scene == null)
				{
					app.loadMainLayout();
				}
				
				stage.setScene(scene);
				stage.toFront();
				if (!hidden){
					stage.show();
					stage.toFront();
				}
				windowShown = true;
			});
			

		}// if(windowShown)
		else {
			if (!hidden) {
				Platform.runLater(() -> {
					stage.show();
					stage.toFront();
				});

			}
		}

	}// showWindow

	final void applyActiveLicense(){
		
		String purchaseID = briteraManager.getCurrentLicense().getEncryptionKeyForLicenseFile().toString();
		String licensenumber = briteraManager.getCurrentLicense().getLicensenumber();

		SystemPreferences.getInstance().setUserName(briteraManager.getCurrentLicense().getCustomer().getLastname());
		SystemPreferences.getInstance().setUserName(briteraManager.getCurrentLicense().getCustomer().getEmail());
		String userName = briteraManager.getCurrentLicense().getCustomer().getLastname();
		/*
		 * The native key check returns 1 for a valid key.
		 */
		boolean valid = false;
		activationValid = false;
		int ret = NativePlayer.verifyKey(NativePlayer.toKeyBytes(licensenumber),NativePlayer.purchaseIdBytes(purchaseID));
		// A return of 1 marks the key valid and accepted and clears demo mode. A return of -11
		// clears activationAccepted. Any value other than 1 turns on demo mode.
		if(ret == 1) {
			valid = true;
			activationAccepted = true;
		} else if(ret == -11) {
			activationAccepted = false;
		}
		if(ret != 1) {
			Start.demoMode = true;
		} else {
			Start.demoMode = false;
		}

		// Only a passing key saves the license number, purchase id and customer name to
		// preferences.
		if (valid && activationAccepted) {
			SystemPreferences.getInstance().setActivationID(licensenumber);
			SystemPreferences.getInstance().setPurchaseID(purchaseID);
			SystemPreferences.getInstance().setUserName(userName);
			activationValid = true; ///now it is valid
			logger.warning("AE valid ");
		} else {
			// On failure, the activation and purchase ids kept in preferences are run through the
			// native check again.
			NativePlayer.verifyKey(NativePlayer.toKeyBytes(SystemPreferences.getInstance().getActivationID()), NativePlayer.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()));
			logger.warning("AE Invalid");
		}
		
		//refresh the license display if the main layout is loaded
		if (mainController != null) {
			// The license display is refreshed on the JavaFX thread.
			Platform.runLater(() -> mainController.showActiveLicense());
		}
	}
	
}
