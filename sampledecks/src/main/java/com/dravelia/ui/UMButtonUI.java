/*
 * Button UI that inherits all behaviour from UMToggleButtonUI and changes nothing.
 */
package com.dravelia.ui;

public class UMButtonUI extends UMToggleButtonUI {


}
