/*
 * Pairs a page node with its controller, so DialogBoxController can hide pages and configure their
 * controllers together.
 */
package com.solvato.sampledecks.nexorclient.stacks;

import com.solvato.sampledecks.nexorclient.BaseController;

import javafx.scene.Node;

public final class StackEntry {
    public Node node;
    public BaseController controller;
    public StackEntry(Node stackedNode,BaseController controller){

        node = stackedNode;
        this.controller = controller;
    }
}
