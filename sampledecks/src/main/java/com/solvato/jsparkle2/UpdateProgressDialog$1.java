package com.solvato.jsparkle2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateProgressDialog$1 implements ActionListener {
	private UpdateProgressDialog dialog;
	UpdateProgressDialog$1(UpdateProgressDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.dispose();
	}
}
