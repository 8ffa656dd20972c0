/*
 * Context menu for the sample bank list that enables its entries from the current selection each
 * time it opens, and routes each chosen entry by its action command. show allows delete for any
 * non-empty selection, but allows load, load samples, save and export only for exactly one bank.
 * actionPerformed hands most commands to the MainFrame singleton and refresh to the owning list
 * panel. It loads audio files into the open bank through a native file chooser and a progress
 * dialog.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.MessageProgressDialog;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.sampledecks.main.DroppedFilesAssignWorker;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleFileChooser;
import com.solvato.sampledecks.main.SlotConfigPanel;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JPopupMenu;

public final class SampleBankPopupMenu2
extends JPopupMenu
implements ActionListener
{

 private SampleBankListPanel chooser;


 @Override
 public final void
 show(final Component invoker, final int x, final int y) {
  Translator.getInstance().setMenuItemEnabled(this, "load", true);

  // Arrays.copyOf with SampleBank[].class builds a typed array; a selected value that is not a
  // SampleBank would throw ArrayStoreException here.
  final Object[] selectedValues = this.chooser.sampleBankList.getSelectedValues();
  final SampleBank[] sbs = Arrays.copyOf(
    selectedValues,
    selectedValues.length,
    SampleBank[].class);
  boolean noSBSelected = sbs == null || sbs.length <= 0;
  boolean multiple = sbs != null && sbs.length > 1;
  // Example: with two banks selected, noSBSelected is false and multiple is true. That disables
  // load, load_samples, save and export, while delete stays enabled because it needs only a
  // non-empty selection.
  boolean disable = noSBSelected || multiple;

  Translator.getInstance().setMenuItemEnabled(this, "load",         !disable);
  Translator.getInstance().setMenuItemEnabled(this, "load_samples", !disable);
  Translator.getInstance().setMenuItemEnabled(this, "delete",        !noSBSelected);
  Translator.getInstance().setMenuItemEnabled(this, "save",         !disable);
  Translator.getInstance().setMenuItemEnabled(this, "export",       !disable);
  Translator.getInstance().setMenuItemEnabled(this, "refresh_list",  true);
  super.show(invoker, x, y); }


 public
 SampleBankPopupMenu2(final SampleBankListPanel chooser) {
  this.chooser = chooser;
  // Menu items are built from the translator's popup definition with this menu as their action
  // listener, so their commands arrive in actionPerformed.
  Translator.getInstance().buildPopupMenu(
    "popupmenu[@id='samplebank']", this, this); }


 @Override
 public final void
 actionPerformed(final ActionEvent event) {
  final String acCmd = event.getActionCommand();

  if ("load".equals(acCmd)) {
   MainFrame.getInstance().loadSampleBank(
     (SampleBank) this.chooser.sampleBankList.getSelectedValue());
   return; }

  if ("delete".equals(acCmd)) {
   MainFrame.getInstance().deleteSampleBank();
   return; }

  if ("save".equals(acCmd)) {
   MainFrame.getInstance().saveLastSampleBank();
   // SlotConfigPanel is notified with false once the bank has been saved.
   SlotConfigPanel.onSettingsChanged(
     false);
   return; }

  // Loads audio files into the currently open bank. The chooser starts at the last sample file
  // used and filters by audio extensions; a cancelled or empty choice ends here.
  if ("load_samples".equals(acCmd)) {
   final MainFrame app = MainFrame.getInstance();
   final File lastSampleFile = SystemPreferences.getInstance().getLastSampleFile();

   final JNativeFileChooser fileChooser = new JNativeFileChooser(
     MainFrame.getInstance(), lastSampleFile, false, true);
   fileChooser.setDialogTitle(Translator.getInstance().lookupText(
     "fileChooser/dialog[@id='load_samples_in_current_bank']/message",
     true));
   fileChooser.setExtensions(
     SampleFileChooser.getAudioExtensions());
   final File[] samples = fileChooser.showOpenDialog();
   if (samples == null || samples.length == 0) {
    return; }

   // The worker receives the frame and the chosen files and is run through the progress dialog's
   // showAndRun.
   final DroppedFilesAssignWorker task_loader = new DroppedFilesAssignWorker(app, samples);

   new MessageProgressDialog(task_loader,
     Translator.getInstance().lookupText(
       "samplebank/message[@id='loading_title']",
       true),
     Translator.getInstance().lookupText(
       "samplebank/message[@id='loading_samples']",
       true)).showAndRun();
   return; }

  if ("export".equals(acCmd)) {
   MainFrame.getInstance().exportSampleBank();
   return; }

  if ("refresh_list".equals(acCmd)) {
   this.chooser.refresh();
   return; }

  // The duplicate command is handled here, but show leaves its enabled state untouched.
  if ("duplicate".equals(acCmd)) {
   MainFrame.getInstance().duplicateSampleBank();
   return; }

  return; }

}
