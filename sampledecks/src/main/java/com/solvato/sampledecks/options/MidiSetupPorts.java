/*
 * Shows every MIDI input port reported by the given MidiController as a radio button in one
 * ButtonGroup, so picking one clears the others. The port list is read once in the constructor and
 * not refreshed. A change listener on each button stores the port of the currently selected button
 * in inPort.
 */
package com.solvato.sampledecks.options;

import com.solvato.sampledecks.midi.MidiController;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * GUI class for setup of midi ports.
 */
public class MidiSetupPorts extends JPanel
{
  private GridLayout layout;
  private ButtonGroup buttonGroup;
  /**
   * Set by the change listener to the port of the most recently selected button.
   */
  private MidiDevice inPort;
  private MidiController midiController;
  
  public MidiSetupPorts(MidiController midiController)
  {
    this.midiController = midiController;
    // Five rows, with as many columns as needed; for example, seven ports fill two columns.
    this.layout = new GridLayout(5,0);
    setLayout(layout);
    create();
  }
  
  
  private void create()
  {
    ArrayList<MidiDevice> midiDeviceInputs= midiController.getMidiInPorts();
    buttonGroup = new ButtonGroup();
    
    for (MidiDevice midiInputDevice : midiDeviceInputs)
    {
      JRadioButton rb = getRadioButton(midiInputDevice);
      buttonGroup.add(rb);
      add(rb);

      if (midiInputDevice.equals(midiInputDevice) == true)
      {
        rb.setSelected(true);
      }
    }
  }
  
  
  private JRadioButton getRadioButton(MidiDevice midiPort)
  {
    final JRadioButton rb = new JRadioButton();

    rb.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent ce)
      {
        // Change events also fire on rollover and press, so only a selected button updates inPort.
        if (rb.isSelected() == true)
        {
          inPort = midiPort;
        }
      }
    });
    
    // The label is the device's name from its DeviceInfo.
    rb.setText(midiPort.getDeviceInfo().getName());
    
    return rb;
  }
}
