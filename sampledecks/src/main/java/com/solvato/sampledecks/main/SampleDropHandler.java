/*
 * Handles drag-and-drop onto sample slot buttons wrapped in JXLayer components. Dragging one slot
 * button onto another exports its SampleSlot through createTransferable. importData then swaps the
 * two slots in the shared sample bank and reloads the bank into the main frame. Dropping files
 * from the desktop loads audio files into the target slot and image files as its cover. The
 * extension lists are built once in the constructor and checked in lowercase.
 */
package com.solvato.sampledecks.main;

import com.evsatix.java.file.FileExtensions;
import com.solvato.model.audio.NativePlayer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.IOException;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.jdesktop.jxlayer.JXLayer;

public final class SampleDropHandler extends TransferHandler {
    private Logger log = Logger.getLogger(getClass().getName());
    private AbstractSet<String> audioExtensions;
    private List<String> imageExtensions;
    
    public SampleDropHandler() {
        audioExtensions = NativePlayer.getAudioExtensions();
        imageExtensions = Arrays.asList("png", "jpeg", "jpg", "gif", "bmp");
    }

    @Override
    public final boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
        // Only JXLayer targets are accepted, and only when a file list or a dragged slot is
        // offered; every other component refuses the drop.
        if (comp instanceof JXLayer) {
            for (DataFlavor df : transferFlavors) {
                if (df.equals(DataFlavor.javaFileListFlavor))
                    return true;
                else if (df.equals(SampleBankSlotTransferable.sampleBankSlotFlavor))
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }

    
    /**
     * Import Data from another component or from a file
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean importData(JComponent comp, Transferable t) {
        JXLayer layer;

        SampleSlot sampleBankSlotFrom = null;
        // The cast relies on canImport accepting only JXLayer targets whose view is a
        // SampleButton.
        SampleButton samplePlayerSlotButtonTo = (SampleButton)(layer = (JXLayer)comp).getView();
        SampleSlot sampleBankSlotTo = samplePlayerSlotButtonTo.slot;
        
        if (t.isDataFlavorSupported(SampleBankSlotTransferable.sampleBankSlotFlavor)) {
            try {
                sampleBankSlotFrom = (SampleSlot) t.getTransferData(SampleBankSlotTransferable.sampleBankSlotFlavor);
            } catch (UnsupportedFlavorException e) {
                log.log(Level.WARNING, "", e);
            } catch (IOException e) {
                log.log(Level.WARNING, "", e);
            }
            
            // The swap is skipped when the transfer failed and left the source null, or when a
            // slot is dropped onto itself.
            if (sampleBankSlotFrom !=null && sampleBankSlotTo != null && sampleBankSlotFrom.index != sampleBankSlotTo.index) {
                // swap both slots in the sample bank and exchange their indices
                SampleBankManager manager = SampleBankManager.getInstance();
                // Both list positions are written using the old indices before those indices are
                // exchanged. For example, with from at 2 and to at 5: samples[5]=from and
                // samples[2]=to, then to.index becomes 2 and from.index becomes 5, so each slot's
                // index matches its new position again.
                manager.sampleBank.samples.set(sampleBankSlotTo.index, sampleBankSlotFrom);
                manager.sampleBank.samples.set(sampleBankSlotFrom.index, sampleBankSlotTo);

                int fromIndex = sampleBankSlotFrom.index;
                int toIndex = sampleBankSlotTo.index;
            
                sampleBankSlotTo.index = fromIndex;
                sampleBankSlotFrom.index = toIndex;

                // The whole bank is reloaded so that every button shows the reordered slots.
                MainFrame.getInstance().loadSampleBank(SampleBankManager.getInstance().sampleBank);
            }
            
        } else if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            try {
                for (File file : (List<File>)t.getTransferData(DataFlavor.javaFileListFlavor)) {
                    String ext = FileExtensions.getExtension(file.getAbsolutePath());
                    // Each dropped file is checked in turn, and other extensions are ignored.
                    // Because every audio file is loaded into the same target slot, the last audio
                    // file in the list is the one that stays.
                    if (audioExtensions.contains(ext.toLowerCase())) {

                        sampleBankSlotTo.filePath = file.getAbsolutePath();
                        SampleBankManager.getInstance().loadSlot(sampleBankSlotTo, true);

                    } else if (imageExtensions.contains(ext.toLowerCase())) {

                        sampleBankSlotTo.coverPath = file.getAbsolutePath();
                        samplePlayerSlotButtonTo.setImage(file.getAbsolutePath());
                        samplePlayerSlotButtonTo.refreshUi();
                    }
                }
            } catch (UnsupportedFlavorException e) {
                log.log(Level.WARNING, "", e);
            } catch (IOException e) {
                log.log(Level.WARNING, "", e);
            }
        }
        // True is returned even when nothing was imported or a transfer error was only logged.
        return true;
    }


    @Override
    public final int getSourceActions(JComponent c) {
        // Only moving is offered as a drag action; copying a slot is never offered.
        return MOVE;
    }
    
    
    @Override
    public final void exportAsDrag(JComponent comp, InputEvent e, int action) {
        System.out.println("exportasdrag");
        super.exportAsDrag(comp, e, action);
    }

    
    @Override
    protected final void exportDone(JComponent source, Transferable data, int action) {
        System.out.println("export done");
        super.exportDone(source, data, action);
    }

    
    @Override
    public final Transferable createTransferable(JComponent c) {
        JXLayer layer;
        SampleButton slotButton;
        // The dragged payload is the SampleSlot of the button inside the layer, which importData
        // reads back through sampleBankSlotFlavor.
        return new SampleBankSlotTransferable((slotButton = (SampleButton)(layer = (JXLayer)c).getView()).slot);

    }

}
