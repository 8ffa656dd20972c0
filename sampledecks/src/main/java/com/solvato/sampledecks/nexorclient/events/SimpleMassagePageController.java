/*
 * Shows one message and can run a single method on a given object when Next is pressed.
 * setNextAction stores the Method and its target. nextAction invokes it once with no arguments,
 * clears both and returns true so the dialog stays open. Back clears them and returns false, so
 * the dialog closes.
 */
package com.solvato.sampledecks.nexorclient.events;

import com.solvato.sampledecks.nexorclient.BaseController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

public class SimpleMassagePageController extends BaseController implements DialogInterface {
    @FXML
    private Label massageLabel;
    private Method nextAction = null;
    private Object object = null;

    public void initialize(URL location, ResourceBundle resources) {
    }

    @Override
    public boolean nextAction() {
        if (nextAction != null && object != null) {
            try {
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException and are printed, and the action is still cleared
                // afterwards.
                nextAction.invoke(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (nextAction != null || object != null) {
                nextAction = null;
                object = null;
            }
            return true;
        }
        // Without both a method and a target, false lets the dialog close.
        return false;
    }

    @Override
    public boolean backAction() {
        if (nextAction != null || object != null) {
            nextAction = null;
            object = null;
        }
        return false;
    }

    @Override
    public boolean optionalButton() {
        return false;
    }

    @Override
    public boolean optionalButton2() {
        return false;
    }

    public void setMassageLabelText(final String massage) {
        massageLabel.setText(massage);
    }

    public void setNextAction(final Method nextAction, final Object object) {
        this.nextAction = nextAction;
        this.object = object;
    }
}
