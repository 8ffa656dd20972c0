/*
 * Opens a 600x400 window with one Restart button; pressing it prints the JVM's input arguments,
 * class path, start time, uptime, name and VM name from the RuntimeMXBean to standard output. The
 * panel itself becomes the frame's content pane, so setupUI must add the button before the frame
 * is shown.
 */
package com.solvato.sampledecks.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestGUI extends JPanel {

	private JFrame frame = new JFrame("Test Swing Performance ");

	public TestGUI() {
		frame.setSize(600,400);
		// A null reference component centres the frame on the screen.
		frame.setLocationRelativeTo(null);
		setupUI();
		frame.setContentPane(this);
		frame.setVisible(true);
	}

	private void setupUI() {
		JButton button = new JButton("Restart");
		button.addActionListener(new ActionListener() {


			@Override
			public void actionPerformed(ActionEvent e) {
				restart();
			}
		});

		add(button);
	}


	private void restart() {
		int count = 0;
		RuntimeMXBean runtimemxBean = ManagementFactory.getRuntimeMXBean();
		// getInputArguments lists the options passed to the JVM itself, not the args given to
		// main.
		for (String arg : runtimemxBean.getInputArguments()) {
			System.out.println("arg = " + arg);
		}
    	String classpath = runtimemxBean.getClassPath();
    		System.out.println( "classpath = " + classpath );

        System.out.println( "runtimemxBean.getStartTime() = " + runtimemxBean.getStartTime() );
        // Uptime is in milliseconds since the JVM started.
        System.out.println( "runtimemxBean.getUptime() = " + runtimemxBean.getUptime() );
        System.out.println( "runtimemxBean = " + runtimemxBean );
        System.out.println( "runtimemxBean.getName() = " + runtimemxBean.getName() );
        System.out.println( "runtimemxBean.getVmName() = " + runtimemxBean.getVmName() );
	}


	public static void main(String[] args) {
		new TestGUI();
	}
}
