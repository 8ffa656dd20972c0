/*
 * Shows two search fields above a scrolling TestTable: a SearchTextField installed on the table
 * with its default search popup, and a UMJTextField with a prompt and a reset button. main picks
 * the system look and feel except on Mac OS X, then the constructor builds the 800x600 frame
 * around setupUI's layout. The Debug button prints the second field's text and then clears it.
 */
package com.solvato.test;

import com.explodingpixels.macwidgets.plaf.HudTextFieldUI;
import com.solvato.main.view.swingcomponents.SearchContext;
import com.solvato.main.view.swingcomponents.SearchTextField;
import com.solvato.main.view.swingcomponents.UMJTable_old;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.test.table.TestTable;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class TestUMJTextField extends JPanel {

	private JFrame jframe;

	private UMJTextField tf_s;

	public TestUMJTextField() {

		
		
		jframe = new JFrame("test");
		jframe.setBounds(0, 0, 800, 600);
		jframe.setLocationRelativeTo(null);
		setupUI();
		jframe.add(this);
		jframe.setVisible(true);
	}

	private void setupUI() {
		UMJTable_old tabTest = new TestTable();
		// With "find" gone from the table's action map, any key still bound to it finds no action
		// in the table.
		tabTest.getActionMap().remove("find");
		tabTest.setEditable(false);
		setBackground(new Color(0x333333));
		final SearchTextField tf = new SearchTextField();
		tf.setBackground(Color.blue);
		Vector<SearchContext> ccs = new Vector<SearchContext>();
		ccs.add(new SearchContext("All columns", 0));
		ccs.add(new SearchContext("visible columns",
				1));
		
		JPopupMenu m=new JPopupMenu();
		JCheckBoxMenuItem item_find=new JCheckBoxMenuItem("Suche");
		JCheckBoxMenuItem item_filter=new JCheckBoxMenuItem("Filter");
		
		ButtonGroup grp=new ButtonGroup();
		grp.add(item_find);
		grp.add(item_filter);
		
		m.add(item_find);
		m.add(item_filter);
		
		// Both items share one ButtonGroup, so selecting Suche leaves Filter unselected.
		item_find.setSelected(true);
		
		tf.installOnTable(tabTest);
		tf.createDefaultSearchPopup();
		
		
		
		JButton debug = new JButton("Debug");
		debug.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				debug();
			}
		});

		tf_s = new UMJTextField() {
			// Swing calls updateUI again on look-and-feel changes, so overriding it here keeps
			// HudTextFieldUI in place on Mac OS X each time the UI is refreshed.
			public void updateUI() {
				if (HC_OS.isMacOSX()) {
					setUI(new HudTextFieldUI());
				} else {
					super.updateUI();
				}
			}
		};

		tf_s.setText("lalalal");
		tf_s.setShowResetButton(true);
		tf_s.setPrompt("Suche");
		// Row 0 holds the label, both fields and the Debug button, which shares cell 2 0 with
		// tf_s; row 1 spans all three columns with the table and takes the spare height.
		setLayout(new MigLayout("flowx", "[][fill,grow][fill,grow]",
				"[][fill,grow]"));
		add(new JLabel("Search"), "cell 0 0");
		add(tf, "growx, cell 1 0");
		add(tf_s, "growx, cell 2 0");
		add(debug, "cell 2 0");
		add(new JScrollPane(tabTest), "grow, cell 0 1, span 3 0");
	}

	private void debug() {
		System.out.println("tf_s.getText() = " + tf_s.getText());
		tf_s.setText(null);
	}
	
	public static void main(String[] args) {
		System.out.println("System.getProperty(\"java.version\") = "
				+ System.getProperty("java.version"));

		try {
			// On Mac OS X the default look and feel is kept. Elsewhere the system one is set
			// before any component exists, and a failure is only printed.
			if (!HC_OS.isMacOSX()) {
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new TestUMJTextField();
	}

}
