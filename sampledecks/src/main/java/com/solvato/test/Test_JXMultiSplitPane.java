/*
 * Builds a JXMultiSplitPane whose model is a row split: leaf1, a divider, and a column split
 * holding leaf2 above leaf3. Buttons hide or show leaf2 and leaf3 through displayNode and then
 * revalidate, and resizing the pane revalidates and lays it out again. The shared sp, mainsplit
 * and sp_resized fields let readState reinstall mainsplit as the model once a resize has set the
 * flag.
 */
package com.solvato.test;

import com.solvato.gui.swingx.multiplitpane.UMMultiSplitLayout;
import com.solvato.gui.swingx.multiplitpane.UMSplit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Divider;
import org.jdesktop.swingx.MultiSplitLayout.Leaf;
import org.jdesktop.swingx.MultiSplitLayout.Node;
import org.jdesktop.swingx.MultiSplitLayout.Split;

public class Test_JXMultiSplitPane extends JPanel {

	private JXMultiSplitPane sp;
	private JFrame frame;
	private String state;
	private boolean sp_resized = false;
	private Split mainsplit;

	public Test_JXMultiSplitPane() {

		sp = new JXMultiSplitPane();
		sp.getMultiSplitLayout().setLayoutMode(MultiSplitLayout.DEFAULT_LAYOUT);
		
		// getMultiSplitLayout returns the pane's current layout, so from here on it is this
		// UMMultiSplitLayout that the UMSplit nodes and the button handlers use.
		sp.setLayout(new UMMultiSplitLayout());

		mainsplit = new UMSplit(sp.getMultiSplitLayout());
		// Weights set each node's share of extra space within its parent split: 0.2 for leaf1 and
		// 0 for the column split here, 0 for leaf2 and 0.8 for leaf3 inside it.
		mainsplit.setWeight(0);
		mainsplit.setName("mainSplit");
		mainsplit.setRowLayout(true);

		Leaf l1 = new Leaf("leaf1");
		l1.setWeight(0.2);
		Leaf l2 = new Leaf("leaf2");
		l2.setWeight(0);
		Leaf l3 = new Leaf("leaf3");
		l3.setWeight(0.8);
		Divider d1 = new Divider();
		Divider d2 = new Divider();

		Split sub1 = new UMSplit(sp.getMultiSplitLayout());
		sub1.setWeight(0);
		sub1.setParent(mainsplit);
		sub1.setName("subSplit");
		sub1.setRowLayout(false);
		// Children alternate node, divider, node, because MultiSplitLayout expects a Divider
		// between neighbouring nodes.
		sub1.setChildren(new Node[] { l2, d2, l3 });

		mainsplit.setChildren(new Node[] { l1, d1, sub1 });

		// After setModel the leaf names become the constraints that sp.add below uses to place
		// each component.
		sp.setModel(mainsplit);

		JTree tl = new JTree();

		JButton hide = new JButton("hide left right");
		hide.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sp.getMultiSplitLayout().setFloatingDividers(false);

				MultiSplitLayout msl = sp.getMultiSplitLayout();
				// displayNode finds nodes by name, so these must match the Leaf names. The
				// revalidate then lays the pane out again without the hidden nodes.
				msl.displayNode(l2.getName(), false);
				msl.displayNode(l3.getName(), false);
				sp.revalidate();
			}
		});
		JButton show = new JButton("show left right");
		show.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sp.getMultiSplitLayout().setFloatingDividers(false);

				MultiSplitLayout msl = sp.getMultiSplitLayout();
				msl.displayNode(l2.getName(), true);
				msl.displayNode(l3.getName(), true);
				sp.revalidate();
			}
		});
		
		JButton test = new JButton("Test");
		test.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				sp.revalidate();
			}
		});
		

		JTree playlists_tree = new JTree();

		// Each constraint string must equal a Leaf name in the model, or the component has no node
		// to be placed in.
		sp.add(new JScrollPane(tl), "leaf1");
		sp.add(new JTree(), "leaf2");
		sp.add(new JScrollPane(playlists_tree), "leaf3");

		setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]",
				"[][grow,fill]"));
		add(show, "cell 0 0");
		add(hide, "cell 0 0");
		add(test, "cell 0 0");
		
		add(sp, "grow, cell 0 1");
		
		
		

		sp.addComponentListener(new ComponentListener() {
			@Override
			public void componentShown(ComponentEvent e) {

			}

			@Override
			public void componentResized(ComponentEvent e) {
				// Every resize revalidates the pane. A second listener, added after the frame is
				// shown, also sets sp_resized and calls doLayout.
				sp.revalidate();
			}

			@Override
			public void componentMoved(ComponentEvent e) {

			}

			@Override
			public void componentHidden(ComponentEvent e) {

			}
		});

		frame = new JFrame("TestJXMultiSplitPane");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		// The explicit revalidate after setVisible lays out the split pane at its real on-screen
		// size.
		sp.revalidate();

		sp.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// Records that a resize happened since readState last cleared the flag.
				sp_resized = true;
				sp.doLayout();
			}
		});

	}

	private void readState() {

		MultiSplitLayout msl = sp.getMultiSplitLayout();
		// The cast assumes the model is a Split, as mainsplit is; a null model passes the cast and
		// is handled by the check below.
		Split rightSplit = (Split) msl.getModel();

		// Only after a resize, and only with a model present, is mainsplit reinstalled in default
		// layout mode and revalidated. The flag is then cleared so that another call does nothing
		// until the next resize.
		if (sp_resized && rightSplit != null) {

			sp.setModel(mainsplit);
			MultiSplitLayout msl2 = sp.getMultiSplitLayout();
			msl2.setLayoutMode(MultiSplitLayout.DEFAULT_LAYOUT);
			sp.revalidate();

			MultiSplitLayout msll = sp.getMultiSplitLayout();

			sp_resized = false;
		}
	}

	private void saveState() {
	}

	public static void main(String[] args) {
		new Test_JXMultiSplitPane();
	}
}
