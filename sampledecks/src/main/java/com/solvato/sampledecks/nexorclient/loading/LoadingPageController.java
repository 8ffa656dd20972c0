/*
 * Shows and hides a loading overlay by toggling the visibility of the injected stack pane. Both
 * methods post the change with Platform.runLater, so they may be called from any thread; the
 * change takes effect later on the JavaFX application thread, in call order.
 */
package com.solvato.sampledecks.nexorclient.loading;

import com.solvato.sampledecks.nexorclient.BaseController;

import java.awt.Label;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.StackPane;

public class LoadingPageController extends BaseController {
    @FXML
    private Label messageLabel;
    @FXML
    private ProgressIndicator progress;
    @FXML
    private StackPane loadingStackPane;

    public void initialize(URL location, ResourceBundle resources) {
    }

    public void showLoader() {
        Platform.runLater(() -> {
            loadingStackPane.setVisible(true);
        });
    }

    public void hideLoader() {
        Platform.runLater(() -> {
            loadingStackPane.setVisible(false);
        });
    }
}
