/*
 * Runs a process-wide exit countdown in three stages: a warning callback, then a time-up callback,
 * then System.exit(1). A single instance, created on first use, puts all three stages on one timer
 * at once, normally at 5, 10 and 15 minutes, or at multiples of the shorter constant in demo mode.
 * startShutdown re-arms only the stages that are not already pending, and stopShutdown cancels all
 * three.
 */
package com.britera.client;

import java.util.Timer;
import java.util.TimerTask;

public class Shutdown {
	
	public static final int FIVE_MIN_IN_MS = 5*60*1000;
	public static final int ONE_MIN_IN_MS = 30*1000;
	
	private static Shutdown instance;
	/**
	 * Each flag says whether that stage's task is on the timer; a task that has already fired
	 * stays flagged until stopShutdown resets it.
	 */
	boolean timerRunningW = false;
	boolean timerRunningD = false;
	boolean timerRunningS = false;
	private Timer shutdownTimer= new Timer("ShutDownTimer");
	private TimerTask warningTask = null;
	ShutdownNotificationListener shutdownNotificationListener;
	private TimerTask demoTimeTask = null;
	private TimerTask shutdownTask = null; 
	private Boolean shutDownState= false;
	private boolean demo = false;
	
	
	/**
	 * demo is still false at this point, so the first countdown always uses the normal delays.
	 */
	public Shutdown(){
		// the shutdown timers start running as soon as the instance exists
		warningTimer();
		timeUpTimer();
		shutdownTimerTimer();
	}
	
	public void setDemo(boolean demo) {
		this.demo = demo;
	}
	
	
	/**
	 * Created lazily; the first call also starts the countdown.
	 */
	public static Shutdown getInstance() {
		if (instance == null) {
			instance = new Shutdown();
		}
		return instance;
	}
	
	
	public static void quit()
	{
		System.out.println("ForceQuit");
		System.exit(1);
	}
	
	@Override
	protected void finalize() 
	{
		quit();
	}
	
	/**
	 * Stages that are already pending keep their original deadline, so repeated calls do not push
	 * the exit further away.
	 */
	public void startShutdown(){
		System.out.println("Start Shutdown");
		shutDownState=true;
		if (shutdownTimer==null){quit();}
		warningTimer();
		timeUpTimer();
		shutdownTimerTimer();
	}
	
	public void stopShutdown(){
		System.out.println("Stop Shutdown");
		shutDownState=false;
		if (shutdownTimer==null){quit();}
		// Clearing all three flags lets the next startShutdown re-arm every stage.
		warningTask.cancel();
		timerRunningW=false;
		demoTimeTask.cancel();
		timerRunningD=false;
		shutdownTask.cancel();
		timerRunningS=false;
		shutdownTimer.purge();
	}
	
	public void setShutdownNotificationListener(ShutdownNotificationListener shutdownNotificationListener){
		this.shutdownNotificationListener = shutdownNotificationListener;
	}
	
	private void warningTimer(){
		
		// A new task is built whenever the stage is not pending, because a TimerTask that was
		// cancelled or has run cannot be scheduled again.
		if (warningTask==null || !timerRunningW){
		warningTask = new TimerTask() {
			@Override
			public void run() {
				System.out.println("Warning Timer");
				// The listener is called directly, so it has to be set before the first stage
				// fires.
				shutdownNotificationListener.warningcCall();
				warningTask.cancel();
			}
		};
		}
		if (!timerRunningW){
			if (!demo){
				shutdownTimer.schedule(warningTask, FIVE_MIN_IN_MS);
				timerRunningW=true;
			}
			else{
				shutdownTimer.schedule(warningTask, ONE_MIN_IN_MS);
				timerRunningW=true;
			}
		}
	}
	
	private void timeUpTimer(){
		
		if (demoTimeTask==null || !timerRunningD){
		demoTimeTask = new TimerTask() {
			@Override
			public void run() {
				System.out.println("timeUpTimer");
				shutdownNotificationListener.TimeUpCall();
				demoTimeTask.cancel();
			}
		};
		}
		if (!timerRunningD){
			if (!demo){
				shutdownTimer.schedule(demoTimeTask, FIVE_MIN_IN_MS*2);
				timerRunningD=true;
			}
			else{
				shutdownTimer.schedule(demoTimeTask, ONE_MIN_IN_MS*2);
				timerRunningD=true;
			}
		}
	}
	
	private void shutdownTimerTimer(){
		if (shutdownTask==null || !timerRunningS){
		shutdownTask = new TimerTask() {
			@Override
			public void run() {
				System.out.println("ShutdownTimer");
				System.exit(1);
				shutdownTask.cancel();
			}
		};
		}
		if (!timerRunningS){
			if (!demo){
				shutdownTimer.schedule(shutdownTask, FIVE_MIN_IN_MS*3);
				timerRunningS=true;
			}
			else{
				shutdownTimer.schedule(shutdownTask, ONE_MIN_IN_MS*3);
				timerRunningS=true;
			}
		}
	}
	
	public Boolean getShutDownState(){
		return shutDownState;
	}
}
