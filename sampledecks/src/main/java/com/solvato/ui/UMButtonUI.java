package com.solvato.ui;

/**
 * Button UI based on UMToggleButtonUI
 * 
 * 
 */
public class UMButtonUI extends UMToggleButtonUI {
}
