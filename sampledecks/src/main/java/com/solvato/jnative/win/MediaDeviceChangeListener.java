/*
 * Registers itself with a new ShellEventsSubscriber when constructed and prints the subscriber and
 * then each shell event it is handed to standard output; main only creates one instance.
 */
package com.solvato.jnative.win;

import com.jniwrapper.win32.shell.events.ShellEvent;
import com.jniwrapper.win32.shell.events.ShellEventsListener;
import com.jniwrapper.win32.shell.events.ShellEventsSubscriber;

public class MediaDeviceChangeListener implements ShellEventsListener {

  public MediaDeviceChangeListener() {
    ShellEventsSubscriber s = new ShellEventsSubscriber();
    s.addShellEventsListener(this);
    
    System.out.println("s = " + s);
  }
  
  public static void main(String[] args) {
  	new MediaDeviceChangeListener();

  }
  
  /**
   * Called with each shell event delivered to this listener; it only prints the event.
   */
  public void processEvent(ShellEvent shellEvent) {
    System.out.println("shellEvent = " + shellEvent);
    
  }

}
