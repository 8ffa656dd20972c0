package com.solvato.sampledecks.main;

import com.solvato.util.HC_Persistence;
import com.solvato.model.pn.PlayerFmod4;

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

/**
 * This is the implementation of a TransferHandler which handles drag and drop
 * operations on SlotButtons.
 *
 *
 */
public class ButtonTransferHandler extends TransferHandler {

	/**
	 * The instance of the <code>Logger</code> of this class which can be used
	 * for debug output.
	 */
    private Logger logger = Logger.getLogger(this.getClass().getName());
    
    /**
     * The <code>AbstractSet</code> containing the supported audio file types,
     * for example wav, mp3, ...
     */
    private AbstractSet<String> audioExtensions = PlayerFmod4.getSupportedAudioFileTypes();
    
    /**
     * A <code>List</code> with the text representation of the supported image
     * file types, like png, jpeg, gif, ...
     */
    private List<String> imageExtension = Arrays.asList("png", "jpeg", "jpg", "gif", "bmp");
    
    /**
     * Checks whether the given component supports an drag and drop operation
     * which has the given data flavors.<br>
     * Only the <code>DataFlavor.javaFileListFlavor</code> and
     * <code>SlotButtonTransferable.sampleBankSlotDataFlavor</code> operations
     * on a <code>JXLayer</code> are supported.
     *
     * @param comp The component which is checked for support.
     * @param transferFlavors An array containing the <code>DataFlavor</code>,
     * each of which should be checked for support.
     * @return <code>true</code>, if and only if one of the given
     * <code>DataFlavor</code> is supported by the component on which the
     * operation was tried to be performed.
     */
    @Override
    public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
        // Only JXLayer targets qualify. importData and createTransferable expect the layer's view
        // to be a SamplePlayerSlotButton.
        if(comp instanceof JXLayer) {
            // One supported flavor in the array is enough to accept the drop.
            for(DataFlavor flavor : transferFlavors) {
                if(flavor.equals(DataFlavor.javaFileListFlavor))
                    return true;
                if(flavor.equals(SlotButtonTransferable.sampleBankSlotDataFlavor))
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Imports data of different data flavors to the <code>SlotButton</code>
     * which is carried inside the <code>JXLayer</code> component of the given
     * parameter <code>comp</code>.
     *
     * @param comp the component that encapsulates a <code>SlotButton</code> on
     * which the given data should be imported to.
     * @param transferable contains the data that should be imported to the
     * <code>SampleButtonSlot</code>.
     * @return always <code>true</code>.
     */
    @Override
    public boolean importData(JComponent comp, Transferable transferable) {
        // Relies on canImport having accepted comp, so comp is a JXLayer wrapping a
        // SamplePlayerSlotButton.
        SamplePlayerSlotButton sampleButton = (SamplePlayerSlotButton) ((JXLayer) comp).getView();
        SampleBankSlot slot = sampleButton.getSampleBankSlot();

        // The slot flavor is checked first, so a transfer that offers both flavors is treated as a
        // slot move.
        if(transferable.isDataFlavorSupported(SlotButtonTransferable.sampleBankSlotDataFlavor)) { // import transferred button data
            // get the data from the transfer
            SampleBankSlot sourceSlot = null;
            // If reading fails, the error is logged and sourceSlot stays null, which skips the
            // swap below.
            try {
                sourceSlot = (SampleBankSlot) transferable.getTransferData(SlotButtonTransferable.sampleBankSlotDataFlavor);
            } catch(UnsupportedFlavorException ex) {
                logger.log(Level.WARNING, "", ex);
            } catch(IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
            // swap slots, if source slot & target slot exist and are not identical
            if(sourceSlot != null && slot != null && sourceSlot.getSlotNr() != slot.getSlotNr()) {
                SampleSlot from = sourceSlot.getSampleSlot(), to = slot.getSampleSlot();
                int fromIndex = from.index;
                from.sampleBank.samples.set(to.index, from);
                from.sampleBank.samples.set(fromIndex, to);
                from.index = to.index;
                to.index = fromIndex;
                SampleDecksMainPanel.getInstance().reloadCurrentSampleBank();
            }
        } else if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) { // import files (not URIs!!!)
            Object data = null;
            try {
                data = transferable.getTransferData(DataFlavor.javaFileListFlavor);
                // Files are applied in list order. When several audio files or several images are
                // dropped, the last one of each kind wins. Files with other extensions are
                // ignored.
                for(File f : (List<File>) data) {
                    String extension = HC_Persistence.getExtension(f.getAbsolutePath());

                    // The extension is lower-cased before lookup, so "cover.PNG" matches the image
                    // list.
                    if(audioExtensions.contains(extension.toLowerCase())) {
                        // its an audio file -> set sample (do not change view)
                        slot.setSampleFile(f.getAbsolutePath());
                        SampleBankManager.getInstance().loadSlot(slot.getSampleSlot(), true);
                    } else if(imageExtension.contains(extension.toLowerCase())) {
                        slot.setSampleImage(f.getAbsolutePath());
                        // Both the slot and the button receive the image path, so the stored slot
                        // and the visible button agree.
                        sampleButton.setSampleButtonImage(f.getAbsolutePath());
                        sampleButton.refreshUI();
                    }
                }
            } catch(UnsupportedFlavorException ex) {
                logger.log(Level.WARNING, "", ex);
            } catch(IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        // Returns true even when nothing was imported or reading the data failed.
        return true;
    }

    /**
     * This method only returns <code>TransferHandler.MOVE</code>.
     * @return always <code>TransferHandler.MOVE</code>.
     */
    @Override
    public int getSourceActions(JComponent c) {
        // Drags from a slot button are offered only as moves, never as copies.
        return TransferHandler.MOVE;
    }

    @Override
    public void exportAsDrag(JComponent comp, InputEvent e, int action) {
        // Prints a trace line to standard output on every drag start, then uses the default
        // behavior.
        System.out.println("exportasdrag");
        super.exportAsDrag(comp, e, action);
    }

    @Override
    protected void exportDone(JComponent c, Transferable data, int action) {
        System.out.println("export done");
        super.exportDone(c, data, action);
    }

    /**
     * Only those components which are wrapped in a <code>JXLayer</code> are
     * supported (for example, a <code>JXLayer</code> that contains a
     * <code>SlotButton</code>).
     *
     * @param c the component which is should be transferred or exported. It is
     * used to get the underlying <code>SlotButton</code>.
     * @return the created <code>SlotButtonTransferable</code> which contains
     * the representation of the <code>SampleBankSlot</code> object which
     * is carried by the <code>SlotButton</code> contained in the
     * <code>JXLayer</code> which was given as parameter.
     */
    @Override
    public Transferable createTransferable(JComponent c) {
        // Same JXLayer and SamplePlayerSlotButton assumption as importData. The transferable
        // carries the button's SampleBankSlot.
        SamplePlayerSlotButton sampleButton = (SamplePlayerSlotButton) ((JXLayer) c).getView();
        return new SlotButtonTransferable(sampleButton.getSampleBankSlot());
    }
}
