/*
 * Shows a striped UMJTree above a UMJTextField in a frame, drawn through the inner Test_CR
 * renderer. A focus listener stores red (on gain) or green (on loss) as Tree.selectionBackground
 * in UIManager and repaints. Test_CR reads that colour on every selected cell, so the selection
 * colour follows the tree's focus. main limits Quaqua to a set of UIs and sets its tabbed-pane
 * properties, then chooses Quaqua on Mac OS X or the system look and feel elsewhere, and finally
 * builds the window.
 */
package com.solvato.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.main.view.swingcomponents.UMJTree;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import net.miginfocom.swing.MigLayout;

public class TestUMJTree extends JPanel {

	private UMJFrame frame;

	private UMJTree tree;

	public TestUMJTree() {

		frame = new UMJFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);

		tree = new UMJTree() {
			public void updateUI() {
				// These settings run before super.updateUI() on every UI refresh, so they are
				// reapplied whenever the look and feel changes.
				setDrawStripes(true);
				setForeground(Color.white);
				setSelectionForeground(new Color(0x660000));
				super.updateUI();
			}
		};

		tree.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				System.out.println("e = " + e);
				// Only the UIManager default changes; the repaint lets Test_CR read the new colour
				// when it next paints the selected row.
				UIManager.put("Tree.selectionBackground", Color.green);
				TestUMJTree.this.repaint();
			}

			@Override
			public void focusGained(FocusEvent e) {
				System.out.println("e = " + e);
				UIManager.put("Tree.selectionBackground", Color.red);
				TestUMJTree.this.repaint();
			}
		});

		DefaultTreeCellRenderer r = new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree,
					Object value, boolean sel, boolean expanded, boolean leaf,
					int row, boolean hasFocus) {
				JLabel comp;
				comp = (JLabel) super.getTreeCellRendererComponent(tree, value,
						sel, expanded, leaf, row, hasFocus);

				UMJTree ttree = (UMJTree) tree;

				if (sel) {
					comp.setForeground(ttree.getSelectionForeground());
				} else {
					comp.setForeground(tree.getForeground());
				}
				comp.setBorder(null);

				return comp;
			}
		};
		// Test_CR draws no node icons and takes its selection background from UIManager at render
		// time.
		tree.setCellRenderer(new Test_CR());
		tree.setShowsRootHandles(false);

		UMJTextField ta = new UMJTextField("lalalal");

		setLayout(new MigLayout("fill", "[]", "[][]"));
		add(new JScrollPane(tree), "grow");
		add(ta, "newline, growx");

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		
		//test default cell renderer
		UMJTree.RendererEditorWrapper ew=(UMJTree.RendererEditorWrapper)tree.getCellRenderer();
		System.out.println("ew.ren = " + ew.ren);
	}

	public static void main(String[] args) {

		// These names go to QuaquaManager.setIncludedUIs before setLookAndFeel runs, so the
		// restriction is in place when Quaqua is installed.
		Set<String> l = new HashSet<String>();
		l.add("ColorChooser");
		l.add("FileChooser");
		l.add("Component");
		l.add("Browser");
		l.add("SplitPane");
		l.add("ComboBox");
		l.add("Button");

		QuaquaManager.setIncludedUIs(l);
		System.setProperty("Quaqua.tabLayoutPolicy", "auto");
		// Turn off the tabbed pane border
		System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
		System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");

		try {
			if (HC_OS.isMacOSX()) {
				UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
			}else{
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		new TestUMJTree();
	}

	class Test_CR extends DefaultTreeCellRenderer {

		private String header = "";
		private boolean useUppercase;
		private Locale loc;
		private ImageIcon iconPlaylists;

		/**
		 * Null icons remove the closed, open and leaf images, so each cell shows only its text.
		 */
		public Test_CR() {
			setClosedIcon(null);
			setOpenIcon(null);
			setLeafIcon(null);
		}

		public void updateUI_() {
			super.updateUI();
			setTextNonSelectionColor(Color.black);
			setTextSelectionColor(Color.black);
			setBackgroundNonSelectionColor(Color.blue);
		}

		@Override
		public Component getTreeCellRendererComponent(final JTree tree,
				Object value, boolean sel, boolean expanded, boolean leaf,
				int row, boolean hasFocus) {

			// The cast assumes every value in the model is a DefaultMutableTreeNode; any other
			// node type throws ClassCastException.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			// hasFocus is passed as false, so the superclass never marks a cell as the focused
			// one.
			JLabel ren = (JLabel) super.getTreeCellRendererComponent(tree,
					value, sel, expanded, leaf, row, false);

			if (sel) {
				// In either focus state the text is black and the background comes from UIManager,
				// where the focus listener stored red on gain or green on loss. The superclass
				// paints with this colour because it is set before painting.
				if (tree.hasFocus()) { // sel=selected row
					ren.setForeground(Color.black);
					System.out.println("UIManager.getColor(\"Tree.selectionBackground\") = "
							+ UIManager.getColor("Tree.selectionBackground"));
					setBackgroundSelectionColor(UIManager
							.getColor("Tree.selectionBackground"));
				} else {
					setBackgroundSelectionColor(UIManager
							.getColor("Tree.selectionBackground"));
					ren.setForeground(Color.black);
				}
			}

			Object obj = node.getUserObject();

			return ren;
		}
	}

}
