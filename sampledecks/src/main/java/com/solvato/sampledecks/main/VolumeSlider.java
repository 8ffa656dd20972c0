/*
 * Gives the master volume a horizontal slider from 0 to 10000 that starts at the maximum. Each
 * change goes to SampleBankManager as the master volume unless all samples are muted. On macOS the
 * default slider UI is used; elsewhere an image-based UMSliderUIPaint is set up.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.SimpleSlider;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;
import com.dravelia.ui.UMSliderUI;
import com.dravelia.ui.UMSliderUIPaint;

import java.net.URL;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class VolumeSlider extends SimpleSlider implements ChangeListener {

    private int initialValue = 0;
    private MainFrame mainPanel;


    public VolumeSlider(MainFrame sampleDecksMainPanel) {
        mainPanel = sampleDecksMainPanel;
        
        
        setOrientation(SwingConstants.HORIZONTAL);
        setOpaque(false);
        setMinimum(0);
        setMaximum(10000);
        // setValueCenter sets the maximum, 10000. It runs before the listener is added, so it does
        // not push a volume at construction.
        setValueCenter();

        putClientProperty("Slider.paintThumbArrowShape", Boolean.FALSE);
        putClientProperty("JComponent.sizeVariant", "small");
        setPaintTrack(true);
        addChangeListener(this);
        updateUI();
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        // While all samples are muted, slider moves are ignored and the master volume keeps its
        // last value.
        if (SystemPreferences.getInstance().isMuteAllSamples()) return;
        int vol = getValue();
        SampleBankManager.getInstance().setMasterVolume(vol);
    }

    @Override
    public final void setValueCenter() {
        // Sets 10000, which is the top of the 0–10000 range rather than its midpoint.
        setValue(10000);
    }

    @Override
    public final void updateUI() {

        // On macOS the inherited UI is kept; on every other system the image-based UI is built
        // again each time updateUI runs.
        if (HC_OS.isMacOSX()) {
            super.updateUI();
        } else {
            UMSliderUI ui = new UMSliderUIPaint(this);

            String trackImageIndex = "images";
            ((UMSliderUIPaint) ui).trackMode = trackImageIndex;
            String thumbImageIndex = "images";
            ((UMSliderUIPaint) ui).thumbMode = thumbImageIndex;

            setOrientation(SwingConstants.HORIZONTAL);

            URL trackImageUrl = getClass().getResource("/res/pics/volume-slider2-track-on.png");
            URL overUrl = getClass().getResource("/res/pics/volume-slider2-track2-on.png");
            URL thumbImageUrl = getClass().getResource("/res/pics/volume-slider2-thumb.png");
            URL thumbSlotUrl = getClass().getResource("/res/pics/volume-slider2-track-off.png");
            URL thumbOverUrl = getClass().getResource("/res/pics/volume-slider2-thumb.png");

            // Five image URLs feed the UI, and the thumb and thumb-over states use the same
            // picture.
            ui.setTrackURL(trackImageUrl);
            ui.setTrackOverURL(overUrl);
            ui.setTrackOnURL(thumbSlotUrl);
            ui.setPitchThumbURL(thumbImageUrl);
            ui.setThumbOverURL(thumbOverUrl);

            setUI(ui);
        }
    }
}
