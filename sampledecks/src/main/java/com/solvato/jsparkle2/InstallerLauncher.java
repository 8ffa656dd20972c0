/*
 * A thread, registered as a JVM shutdown hook, that hands one file to the operating system to
 * open: "open" on systems other than Windows, and "cmd /c start" on Windows. The process is
 * started asynchronously with a DefaultExecuteResultHandler. The run method waits only briefly for
 * an exit code and prints it if one is ready, then returns so shutdown is not held up.
 */
package com.solvato.jsparkle2;

import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecuteResultHandler;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;

public final class InstallerLauncher extends Thread {
	private File file;
	private Logger logger = Logger.getLogger(this.getClass().getName());
	public InstallerLauncher(File file) {
		super();
		this.file = file;
	}

	public final void run() {
		if (!HC_OS.isWindows()) {
			final InstallerLauncher launcher = this;
			CommandLine cmdLine = CommandLine.parse("open");
			HashMap map = new HashMap();
			map.put("installer", launcher.file);
			cmdLine.setSubstitutionMap(map);
			// The placeholder is replaced by the file path when the command is executed.
			cmdLine.addArgument("${installer}");
			 
			DefaultExecuteResultHandler resultHandler = new DefaultExecuteResultHandler() {
				private InstallerLauncher launcher = InstallerLauncher.this;
				@Override
				public final void onProcessComplete(int i) {
					System.out.println("i = "+i);
				}
				@Override
				public final void onProcessFailed(ExecuteException e) {
					System.out.println("e = "+e);
				}
			};
			DefaultExecutor exec = new DefaultExecutor();
			try {
				exec.execute(cmdLine, resultHandler);
			} catch (IOException e) {
				launcher.logger.log(Level.WARNING, "", e);
			}
			try {
				// Waits at most 10 ms. getExitValue throws if the process has not finished yet,
				// and that exception is swallowed here.
				resultHandler.waitFor(10);
				final int exitValue = resultHandler.getExitValue();
				System.out.println("exitValue = "+exitValue);
			} catch (Exception e) {
			}
			return; 
		}
		final InstallerLauncher launcher = this;
		CommandLine cmdLine = CommandLine.parse("cmd /c start");
		HashMap map = new HashMap();
		map.put("installer", launcher.file);
		cmdLine.setSubstitutionMap(map);
		// start treats its first quoted argument as a window title, so an empty title is passed
		// literally, with quote handling off, ahead of the installer path.
		cmdLine.addArgument("\"\"", false);
		cmdLine.addArgument("${installer}");
		 
		DefaultExecuteResultHandler resultHandler = new DefaultExecuteResultHandler() {
			private InstallerLauncher launcher = InstallerLauncher.this;
			@Override
			public final void onProcessComplete(int i) {
				System.out.println("i = "+i);
			}
			@Override
			public final void onProcessFailed(ExecuteException e) {
				System.out.println("e = "+e);
			}
		};
		DefaultExecutor exec = new DefaultExecutor();
		try {
			exec.execute(cmdLine, resultHandler);
			System.out.println("nach exex");
		} catch (IOException e) {
			launcher.logger.log(Level.WARNING, "", e);
		}
		try {
			// Waits only 1 ms, so the exit value is usually not yet available and the exception is
			// printed.
			resultHandler.waitFor(1);
			final int exitValue = resultHandler.getExitValue();
			System.out.println("exitValue = "+exitValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
}
