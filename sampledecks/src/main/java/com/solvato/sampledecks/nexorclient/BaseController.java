/*
 * Base for the JavaFX page controllers that holds one back-reference to the MainController;
 * getMainController returns null until setMainController has been called.
 */
package com.solvato.sampledecks.nexorclient;

import javafx.fxml.Initializable;

/**
 * Common base of the page controllers. The MainController hands itself to every page through
 * setMainController, and the pages reach it through getMainController.
 */
public abstract class BaseController implements Initializable {

    private MainController mainController;

    public MainController getMainController() {
        return mainController;
    }

    public void setMainController(MainController mainController) {
        this.mainController = mainController;
    }
}
