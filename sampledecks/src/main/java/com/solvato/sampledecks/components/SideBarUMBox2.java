/*
 * Task pane for the side bar that installs SideBarTaskPaneUI as its look. It also remembers the
 * config panel passed to its add overload so that panel can be fetched later.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.controls.UMBoxContainer;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;

import java.awt.Component;

/**
 * Holds data for the SideBar
 * 
 *
 */
public    class     SideBarUMBox2
        extends     BoxTaskPane
 {
      /**
       * Any updateUI call made while the superclass constructor runs finds this flag false and
       * does nothing, so setUI never runs before this object is set up.
       */
      public boolean initialized = false;
      private SampleDecksConfigPanel_AC sampleDecksConfigPanel_AC;
      
     public SideBarUMBox2(UMBoxContainer container)
    {
        super(container);
        initialized = true;
        updateUI();
    }
     
     /**
      * Stores the panel before delegating to the container's add. Until this is called,
      * getSampleDecksConfigPanel_AC returns null.
      */
     public Component add(SampleDecksConfigPanel_AC sampleDecksConfigPanel_AC)
     {
        this.sampleDecksConfigPanel_AC = sampleDecksConfigPanel_AC;
        return super.add(sampleDecksConfigPanel_AC);
     }
     
     /**
     *  
     * @return The panel that will be used as the content of the side bar.
     */
     public SampleDecksConfigPanel_AC getSampleDecksConfigPanel_AC() {
        return sampleDecksConfigPanel_AC;
    }
     
    @Override
    public void updateUI(){
        if (initialized)
        {
            setUI(new SideBarTaskPaneUI());
        }
    }
    
	

    
}
