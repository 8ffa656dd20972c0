/*
 * Renders each sample bank in a list as one reused panel: a preview icon on the left, then a bold
 * shadowed title above a smaller line with the file's modification date and slot layout. The
 * constructor registers gradient painters in UIManager, builds the selected and unselected borders
 * from them and lays out the three labels. getListCellRendererComponent then refills the labels
 * and picks the border and colours from the selection state and the theme's dark mode. Chooser
 * widgets are drawn as an empty row.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.evsatix.java.color.ColorUtils;
import com.solvato.gui.borders.PaintBorder;
import com.solvato.gui.components.WidgetChooserMenu;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.slotconfig.SectionBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public final class SampleBankCellRenderer
extends JXPanel
implements ListCellRenderer
{

 /**
  * Shared by every renderer instance; it formats each bank file's last-modified time in the
  * default locale's date-time style.
  */
 private static DateFormat
                      dateFormat = SimpleDateFormat.getDateTimeInstance();

 private JXLabel      titleLabel;
 private AntialiasedLabel     detailLabel;
 private JLabel       iconLabel;
 private Border       selectedBorder;
 private Border       normalBorder;
 private CompoundBorder fallbackBorder;
 /**
  * Draws the title text with a shadow; the shadow colour is switched per row state in
  * getListCellRendererComponent.
  */
 private ShadowTextPainter
                      textPainter;


 public
 SampleBankCellRenderer() {
  final Color upper = ColorUtils.scale(AppTheme.transparentColor, .95),
    lower = ColorUtils.lighten(upper, .95);
  final GradientPaint sourceListSelectionBackgroundPainter = new GradientPaint(0, 0,
    new Color(0x6BA5DD), 0, 40, new Color(0x196BBA));
  final GradientPaint sourceListBackgroundPainter1 = new GradientPaint(0, 0, upper, 0,
    40, lower);
  final GradientPaint sourceListBackgroundPainter2 = new GradientPaint(0, 0, upper, 0,
    40, ColorUtils.scale(lower, 1.0));

  setBackground(
    AppTheme.transparentColor);

  // These UIManager entries are global, so each renderer that is constructed registers them again
  // for every component that reads these keys; the borders below read them back from the same
  // keys.
  UIManager.put("List.sourceListSelectionBackgroundPainter",
    new PaintBorder(sourceListSelectionBackgroundPainter));
  UIManager.put("List.sourceListBackgroundPainter1", new PaintBorder(
    sourceListBackgroundPainter1));
  UIManager.put("List.sourceListBackgroundPainter2", new PaintBorder(
    sourceListBackgroundPainter2));

  // The 1-pixel empty bottom inset leaves a gap between the painted backgrounds of adjacent rows.
  this.selectedBorder = BorderFactory.createCompoundBorder(
    BorderFactory.createEmptyBorder(0,
      0,
      1,
      0),
    (Border) UIManager.get("List.sourceListSelectionBackgroundPainter"));

  this.normalBorder = BorderFactory.createCompoundBorder(
    BorderFactory.createEmptyBorder(0,
      0,
      1,
      0),
    (Border) UIManager.get("List.sourceListBackgroundPainter1"));

  this.fallbackBorder = BorderFactory.createCompoundBorder(
    BorderFactory.createEmptyBorder(0,
      0,
      1,
      0),
    (Border) UIManager.get("List.sourceListBackgroundPainter2"));

  // Unselected rows and chooser rows are framed by this SectionBorder.
  this.normalBorder = new SectionBorder();

  // --- create the renderer ---

  final SampleBankCellRenderer renderer = this;

  this.titleLabel = new JXLabel();
  this.textPainter = new ShadowTextPainter(this.titleLabel);
  this.titleLabel.setForegroundPainter(this.textPainter);

  this.titleLabel.setFont(this.titleLabel.getFont().deriveFont(Font.BOLD,
    13.0f));
  this.titleLabel.setForeground(AppTheme.nearBlack);

  this.detailLabel = new AntialiasedLabel();
  this.detailLabel.setFont(this.detailLabel.getFont()
    .deriveFont(Font.PLAIN, 10.0f));
  this.detailLabel.setForeground(AppTheme.mutedText);

  this.iconLabel = new JLabel();
  this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);

  // The icon sits in a fixed 50-pixel column spanning both rows, and title and detail stack in the
  // second column. The push gaps centre them vertically in a row fixed at 50 pixels high.
  renderer.setLayout(new MigLayout(
    "ins 0, h 50!, wmin 10", // layout constraints
    "5[50!]10[]5:push",  // column  spec
    "5:push[]0[]5:push"));     // row  spec

  renderer.add(this.titleLabel,
    "cell 1 0, wmin 10, h min!");
  renderer.add(this.detailLabel,
    "cell 1 1, wmin 10, h min!");
  renderer.add(this.iconLabel,
    "cell 0 0, spany 2,growy");
 }


 /**
  * The single panel is reused for every row, so each call must reset the labels, icon, colours and
  * border it depends on. A null value returns the panel unchanged, still showing what the previous
  * row set.
  */
 @Override
 public final Component
 getListCellRendererComponent(final JList  list,
                              final Object value,
                              final int    index,
                              final boolean selected,
                              final boolean cellHasFocus) {
  // Chooser widgets such as PlaceholderSampleBank are drawn as an empty row with cleared labels.
  if (value instanceof WidgetChooserMenu.ChooserWidget) {
   this.titleLabel.setText("");
   this.detailLabel.setText("");
   this.iconLabel.setIcon(null);
   setBorder(this.normalBorder);
   return this; }

  final SampleBank sampleBank = (SampleBank) value;

  if (sampleBank == null) {
   return this; }

  // A bank without a display name keeps the title text of the previously rendered row.
  if (sampleBank.getDisplayName() != null) {
   this.titleLabel.setText(
     sampleBank.getDisplayName()); }

  // For a bank with 4 columns and 4 rows whose getSlotCount is 16, this yields the formatted
  // modification date followed by " - 16 Slots (4 x 4)".
  String fmt = String.format(
    "%s - %d Slots (%d x %d)",
    SampleBankCellRenderer.dateFormat.format(
      new Date(
        sampleBank.file.lastModified())),
    sampleBank.getSlotCount(),
    sampleBank.columns,
    sampleBank.rows);

  this.detailLabel.setText(
    fmt);

  // A new ImageIcon wraps the preview image on each call; banks without a preview get no icon.
  this.iconLabel.setIcon(
      sampleBank == null
    ? null
    : sampleBank.getPreviewImage() == null
      ? null
      : new ImageIcon(
          sampleBank.getPreviewImage()));

  if (selected) {
   setBorder(
    this.selectedBorder);
   if (!AppTheme.darkMode) {
    this.titleLabel.setForeground(
      AppTheme.lighterGray);
    this.textPainter.setShadowColor(
      new Color(0,0,0,40));
    this.detailLabel.setForeground(
      AppTheme.treeSelectionText);
   } else {
    this.titleLabel.setForeground(
      Color.WHITE);
    this.textPainter.setShadowColor(
      Color.DARK_GRAY);
    this.detailLabel.setForeground(
      Color.WHITE);
   }
  } else {
   setOpaque(false);
   if (!AppTheme.darkMode) {
    this.titleLabel.setForeground(
      AppTheme.treeForeground);
    this.textPainter.setShadowColor(
      new Color(255,255,255,130));
    this.detailLabel.setForeground(
      AppTheme.mutedText);
   } else {
    this.titleLabel.setForeground(
      Color.GRAY);
    this.textPainter.setShadowColor(
      Color.BLACK);
    this.detailLabel.setForeground(
      Color.GRAY);
   }

   // The row directly above the selected one gets no border. With index 2 selected, row 1 gives 1
   // + 1 == 2 and is drawn without a border, while every other unselected row gets normalBorder.
   if ((index + 1) != list.getSelectedIndex()) {
    setBorder(
      this.normalBorder);
   } else {
    setBorder(
      null); } }

  return this; }


 }
