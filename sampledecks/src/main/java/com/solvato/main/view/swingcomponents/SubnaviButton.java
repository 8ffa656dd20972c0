package com.solvato.main.view.swingcomponents;

import com.solvato.widgets.ui.ITunesHeaderButtonUI;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Toggle button with an id which can have a text and an icon.
 *
 */
public class SubnaviButton extends UMJToggleButton {

	private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Constructor with an Action
	 * @param id the ID of the button
	 * @param action The Action
	 */
	public SubnaviButton(String id, Action action) {
		super(action);
		// The default constructor leaves the id null.
		this.id = id;
	}
	/**
	 * Constructor with a label and no id
	 * @param text A label which is shown on the button
	 */
	public SubnaviButton(String text) {
		super(text);
	}
	/**
	 * Constructor with a label
	 * @param id the ID of the button
	 * @param text A label which is shown on the button
	 */
	public SubnaviButton(String id, String text) {
		super(text);
		this.id = id;
	}
	/**
	 * Constructor with an icon
	 * @param id the ID of the button
	 * @param icon An icon which is shown on the button
	 */
	public SubnaviButton(String id, Icon icon) {
		super(icon);
		this.id = id;
	}
	/**
	 * Constructor with a label and an icon
	 * @param id the ID of the button
	 * @param text A label which is shown on the button
	 * @param icon An icon which is shown on the button
	 */
	public SubnaviButton(String id, String text, Icon icon) {
		super(text, icon);
		this.id = id;
	}
	/**
	 * Default constructor without any components
	 */
	public SubnaviButton() {
		super();
	}

	@Override
	public void updateUI(){
		super.updateUI();

		// super.updateUI installs the look-and-feel UI, which is then replaced here. Every UI
		// refresh, including the one done during construction, ends with ITunesHeaderButtonUI.
		setUI(new ITunesHeaderButtonUI());
	}
}
