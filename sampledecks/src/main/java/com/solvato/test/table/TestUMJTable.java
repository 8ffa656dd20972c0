/*
 * Builds a test window with two TestTable grids and a row of buttons that restyle the first grid
 * while it runs. The first grid sits in a ProgressComponent overlay. The constructor wires
 * everything and shows the frame. Each color button opens a color chooser from createColorChooser,
 * whose listener writes the picked color straight onto tt and repaints. debug builds a large model
 * on a worker thread and swaps it in, with the loading overlay shown until then. main installs a
 * look and feel before constructing the panel, so every component is created under it.
 */
package com.solvato.test.table;

import ch.randelshofer.quaqua.QuaquaManager;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.profiling.ProfilerX;
import com.solvato.main.view.swingcomponents.ProgressComponent;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.util.HC_OS;
import com.solvato.widgets.ui.UMQuaquaTableHeaderUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.HashSet;

import javax.swing.AbstractAction;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

public class TestUMJTable extends JPanel {
   /**
    * Owns this panel for the life of the program; closing it exits the JVM.
    */
   private JFrame frame = new JFrame("Test Tables");
   private TestTable tt;
   /**
    * Wraps tt's scroll pane; its layer, not the scroll pane, is what goes into the layout, and
    * debug and debug2 toggle its loading pane.
    */
   private ProgressComponent pc;
   private TestTable tt2;
   private JXLayer layer;

   public TestUMJTable ( )
   {
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

      this.tt = new TestTable(40) {
         @Override
         public void updateUI ( )
         {
            super.updateUI();
         }
      };

      this.tt.setUseLiveSearch(true);
      this.tt.setEditable(false);
      this.tt.setUseLiveSearch(true);
      this.tt.setName("tt1");
      // Turns the text blue for the row at adapter index 5 and hands every other row back
      // untouched.
      this.tt.addHighlighter(new AbstractHighlighter() {
         protected Component doHighlight (Component component, ComponentAdapter adapter)
         {
            if (adapter.row == 5)
               component.setForeground(Color.blue);
            return component;
         }
      });

      // The default header renderer is captured before it is replaced, so the wrapper delegates to
      // the old one rather than to itself.
      final TableCellRenderer tcr = this.tt.getTableHeader().getDefaultRenderer();
      this.tt.getTableHeader().setDefaultRenderer(new TableCellRenderer() {
         public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                                                         int column)
         {
            Component tableCellRendererComponent = tcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            ((JLabel) tableCellRendererComponent).setHorizontalAlignment(SwingConstants.CENTER);
            return tableCellRendererComponent;
         }
      });

      // Delete is bound through the table's default input map, which applies while the table has
      // focus, and runs removeSelectedRows.
      this.tt.getActionMap().put("REMOVE", new AbstractAction() {
         public void actionPerformed (ActionEvent e)
         {
            TestUMJTable.this.tt.removeSelectedRows();

         }
      });
      this.tt.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "REMOVE");

      // The listener attaches to this model instance only; a later setModel, as in debug, leaves
      // the new model without it.
      this.tt.setModel(new TestTable_TM2(this.tt, 20));
      this.tt.getModel().addTableModelListener(new TableModelListener() {
         public void tableChanged (TableModelEvent e)
         {
            System.out.println("e = " + e);
            System.out.println("e.getType() = " + e.getType());
            System.out.println("e.getColumn() = " + e.getColumn());
            System.out.println("e.getFirstRow() = " + e.getFirstRow());
         }
      });

      this.tt.setSortable(true);

      this.tt.setTransferHandler(new MyTransferHandler(this.tt));

      // A small second grid of three rows that accepts drops through TestDropTarget and shows
      // insert or on-row drop feedback.
      this.tt2 = new TestTable();
      this.tt2.setName("tt2");
      this.tt2.setModel(new TestTable_TM2(this.tt2, 3));
      this.tt2.setDragEnabled(true);
      this.tt2.setDropTarget(new TestDropTarget());
      this.tt2.setDropMode(DropMode.ON_OR_INSERT_ROWS);
      this.tt2.setEditable(false);

      // Each button only forwards to a private method, so the behavior lives in those methods.
      JButton jb = new JButton("Change BG");
      jb.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            changeBG();
         }
      });

      JButton jb2 = new JButton("Change BG2");
      jb2.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            changeBG2();
         }
      });

      JButton jb2b = new JButton("Change Grid");
      jb2b.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            changeGridColor();
         }
      });


      JButton jbfgc = new JButton("Change FG");
      jbfgc.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            changeFGC();
         }
      });
      JButton jbsELBG = new JButton("Selection BG");
      jbsELBG.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            changeSelectionBGColor();
         }
      });
      this.frame.add(this);

      JButton useDefaultSkin = new JButton("Default Skin");
      useDefaultSkin.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            useDefaultSkin();
         }
      });
      JButton useBlackSkin = new JButton("Black Skin");
      useBlackSkin.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            useBlackSkin();
         }
      });
      JButton useCustomSkin = new JButton("Custom Skin");
      useCustomSkin.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            useCustomSkin();
         }
      });

      JButton debug = new JButton("Debug");
      debug.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            debug();
         }
      });

      JButton debug2 = new JButton("selNextRow");
      debug2.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e)
         {
            tt.selectNextRow();
         }
      });

      this.frame.add(this);
      this.setBackground(Color.black);
      // One growing column with three growing rows and a fourth row sized to its content; the
      // buttons all share cell 0 3 and sit side by side because of flowx.
      this.setLayout(new MigLayout("flowx, insets 0, gap 10", "[fill,grow]", "[fill,grow][fill,grow][fill,grow][]"));

      this.pc = new ProgressComponent(new JScrollPane(this.tt));
      this.pc.setUseWhiteOverlay();

      // The header UI is reinstalled after super.updateUI, so a look and feel update does not
      // replace UMQuaquaTableHeaderUI with the default.
      JXTable ttt = new JXTable() {
         @Override
         public void updateUI ( )
         {
            super.updateUI();
            this.getTableHeader().setUI(new UMQuaquaTableHeaderUI());
         }
      };
      ttt.setSortable(true);
      System.out.println("ttt.getTableHeader().getUI() = " + ttt.getTableHeader().getUI());
      ttt.setModel(new TestTable_TM2(ttt, 10));
      ttt.putClientProperty("Quaqua.Table.style", "striped");

      // The overlay's layer is added in place of a bare scroll pane so the loading pane can cover
      // the table.
      this.add(this.pc.getLayer(), "grow,wrap");

      this.add(new JScrollPane(this.tt2), "grow,wrap");

      this.add(jb, "cell 0 3");
      this.add(jb2, "cell 0 3");
      this.add(jbfgc, "cell 0 3");
      this.add(jb2b, "cell 0 3");
      this.add(jbsELBG, "cell 0 3");
      this.add(useDefaultSkin, "cell 0 3");
      this.add(useBlackSkin, "cell 0 3");
      this.add(useCustomSkin, "cell 0 3");
      this.add(debug, "cell 0 3");
      this.add(debug2, "cell 0 3");



      // Packing before centering lets setLocationRelativeTo use the packed size.
      this.frame.pack();
      this.frame.setLocationRelativeTo(null);

      this.frame.setVisible(true);
   }

   /**
    * Opens the chooser seeded with tt's current background. Every change applies at once, with no
    * confirm or cancel step. Each click opens a new window with its own listener.
    */
   private void changeBG ( )
   {
      final JColorChooser cc = createColorChooser(this.tt.getBackground());
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            Color color = cc.getColor();
            tt.setBackground(color);
            tt.repaint();
         }
      });
       // This local frame hides the field; it keeps JFrame's default close operation, so closing
       // it only hides the chooser and leaves the program running.
       JFrame frame = new JFrame("Choose BG");
      frame.setSize(800, 600);
      frame.add(cc);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   /**
    * Same pattern as changeBG, for the second background color that TestTable exposes.
    */
   private void changeBG2 ( )
   {
      final JColorChooser cc = createColorChooser(this.tt.getBackground2());
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            Color color = cc.getColor();
            tt.setBackground2(color);
            tt.repaint();
         }
      });
         JFrame frame = new JFrame("Choose BG2");
      frame.setSize(800, 600);
      frame.add(cc);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   /**
    * Seeds from the focused unselected vertical line color. It then writes the chosen color to the
    * grid color and to both the focused and unfocused unselected line colors, which keeps all
    * three equal.
    */
   private void changeGridColor ( )
   {
      final JColorChooser cc =
         createColorChooser(this.tt.getMAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR());
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            Color color = cc.getColor();
            tt.setGridColor(color);
            tt.setMAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR(color);
            tt.setMAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR(color);

            tt.repaint();
         }
      });
         JFrame frame = new JFrame("Choose Grid Color");
      frame.setSize(400, 400);
      frame.add(cc);
      frame.setLocationRelativeTo(null);
      frame.pack();
      frame.setVisible(true);
   }

   /**
    * Same pattern as changeBG, applied to the foreground.
    */
   private void changeFGC ( )
   {
      final JColorChooser cc = createColorChooser(this.tt.getForeground());
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            Color color = cc.getColor();
            tt.setForeground(color);
            tt.repaint();
         }
      });
         JFrame frame = new JFrame("Choose FG");
      frame.setSize(800, 600);
      frame.add(cc);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   /**
    * Same pattern as changeBG, applied to the selection background.
    */
   private void changeSelectionBGColor ( )
   {
      final JColorChooser cc = createColorChooser(this.tt.getSelectionBackground());
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            Color color = cc.getColor();
            tt.setSelectionBackground(color);
            tt.repaint();
         }
      });
         JFrame frame = new JFrame("Choose Selection BG");
      frame.setSize(800, 600);
      frame.add(cc);
      frame.pack();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   /**
    * Swaps the chooser's preview panel for a text field kept in step both ways: typing a parsable
    * color moves the chooser, and any chooser change writes the hex text back. The flag lives in a
    * one-element array because the anonymous listeners can only capture effectively final locals
    * yet must change it. It silences only this method's listener, so a typed color still reaches
    * any listener the caller adds afterwards, and the table still updates.
    */
   private JColorChooser createColorChooser (Color color)
   {
      // guards against feedback between the text field and the chooser's own listener
      final boolean[] blockListener = new boolean[] { false };
      final JColorChooser cc = new JColorChooser(color);
      // Whatever color is passed in, the field's text stays black.
      final UMJTextField tf = new UMJTextField() {
         @Override
         public void setForeground (Color fg)
         {
            super.setForeground(Color.black);
         }
      };
      tf.addTextFieldChangeListener(new TextChangeListener() {
         public void textChanged ( )
         {
            try {
               // Text that yields null or throws NumberFormatException leaves the chooser
               // unchanged, so half-typed input is ignored.
               Color col = ColorUtils.parseColor(tf.getText());
               if (col != null) {
                  // The flag is set around setColor so the chooser listener below does not rewrite
                  // the text the user is typing.
                  blockListener[0] = true;
                  cc.setColor(col);
                  blockListener[0] = false;
               }
            } catch (NumberFormatException e) {

            }
         }
      });
      tf.setColumns(20);
      cc.getSelectionModel().addChangeListener(new ChangeListener() {
         public void stateChanged (ChangeEvent e)
         {
            if (blockListener[0] == true)
               return;
            Color color = cc.getColor();
            try {
               // A failure in the hex conversion is swallowed, leaving the field's previous text
               // in place.
               String hexColor = ColorUtils.toHex(color, true);
               tf.setText(hexColor);
            } catch (Exception es) {

            }
            tf.setForeground(Color.black);
         }
      });


      // Must come after both listeners are wired; the returned chooser still needs a window from
      // the caller.
      cc.setPreviewPanel(tf);
      return cc;
   }

   private void useDefaultSkin ( )
   {
      // Switches tt back to its light palette.
      this.tt.setDarkMode(false);
   }

   private void useBlackSkin ( )
   {
      // Switches tt to its dark palette.
      this.tt.setDarkMode(true);
   }

   /**
    * Applies a fixed palette directly through the setters, leaving dark mode and any colors not
    * listed here as they are.
    */
   private void useCustomSkin ( )
   {
      this.tt.setBackground(new Color(0xFFF7E7));
      this.tt.setBackground2(new Color(0xFCF0DE));
      this.tt.setForeground(new Color(0x000000));
      this.tt.setSelectionBackground(new Color(0xF1CB81));
      this.tt.setSelectionForeground(new Color(0x000000));
      this.tt.setMAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR(new Color(0xD9D9D9));
      this.tt.setMAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR(new Color(0xFCF0DE));

   }

   private void debug ( )
   {
      // The profiler starts in doInBackground and stops in done, so the time covers both building
      // the model and installing it.
      final ProfilerX prof = new ProfilerX(true);
      // Builds a model with 5000 + 50000 = 55,000 rows in doInBackground on a worker thread.
      // done() runs on the event dispatch thread, where the model is set, the table refreshed and
      // the overlay hidden.
      SwingWorker swingWorker = new SwingWorker() {
         @Override
         protected Object doInBackground ( ) throws Exception
         {
            prof.start("debug");
            int rows = 5000;
            rows += 50000;
            return new TestTable_TM2(tt, rows);
         }

         @Override
         protected void done ( )
         {
            // If get throws, the stack trace is printed and the old model stays, but the refresh,
            // profiler stop and overlay hide still run.
            try {
               tt.setModel((TestTable_TM2) get());
            } catch (Exception e) {
               e.printStackTrace();
            }
            tt.fireTableDataChanged();
            prof.stop(">");
            pc.showLoadingPane(false);
         }
      };
      // The overlay is shown before execute, so it is up before the worker can finish and hide it.
      this.pc.showLoadingPane(true, "Loading");
      swingWorker.execute();
   }

   /**
    * Shows and hides the loading overlay around an empty task, then gives tt a random font size.
    */
   private void debug2 ( )
   {
      SwingWorker swingWorker = new SwingWorker() {
         @Override
         protected Object doInBackground ( ) throws Exception
         {
            return null;
         }

         @Override
         protected void done ( )
         {
            pc.showLoadingPane(false);
            // Math.random is in [0,1), so the result is in [0,30) before the floor. For example,
            // 0.5 gives 5000 % 30 = 20, and 0.12345 gives 4.5, which is raised to 12.
            float f = (float) ((10000.0 * Math.random()) % 30);
            if (f < 12)
               f = 12;
            tt.setFont(tt.getFont().deriveFont(f));
         }
      };
      this.pc.showLoadingPane(true, "Loading");
      swingWorker.execute();
   }


   /**
    * Besides Swing's own drag support, registers a gesture recognizer whose drag carries a
    * Transferable that lists no flavors, claims to support any flavor and returns "Sam" for each.
    */
   private void initDND (JTable table)
   {
      table.setDragEnabled(true);
      table.setDropTarget(new TestDropTarget());

      DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(table, DnDConstants.ACTION_COPY_OR_MOVE, new DragGestureListener() {
         public void dragGestureRecognized (DragGestureEvent dge)
         {
            // Passing a null cursor lets the drag source choose the drag cursor.
            dge.startDrag(null, new Transferable() {
               public DataFlavor[] getTransferDataFlavors ( )
               {
                  return new DataFlavor[0];
               }

               public boolean isDataFlavorSupported (DataFlavor flavor)
               {
                  return true;
               }

               public Object getTransferData (DataFlavor flavor) throws UnsupportedFlavorException, IOException
               {
                  return "Sam";
               }
            });
         }
      });
   }

   /**
    * Enables drag and installs TestDropTarget without the extra gesture recognizer in initDND.
    */
   private void initDND2 (JTable table)
   {
      table.setDragEnabled(true);
      table.setDropTarget(new TestDropTarget());
   }

   /**
    * On Mac OS X, restricts Quaqua to the listed UI delegates and sets its tab properties before
    * installing its look and feel. Other systems get the platform look and feel. A failure is
    * printed, and the program continues with whatever look and feel is active.
    */
   public static void main (String[] args)
   {
      try {
         HashSet<String> includes = null;

         if (HC_OS.isMacOSX()) {
            includes = new HashSet<String>();
            //ColorChooser, FileChooser, Browser, SplitPane, ComboBox, Button, ToggleButton, PopupMenu, OptionPane, Sheet, ToolTip.
            includes.add("ColorChooser");
            includes.add("FileChooser");
            includes.add("Browser");
            includes.add("SplitPane");
            includes.add("ComboBox");
            includes.add("Button");
            includes.add("ToggleButton");
            includes.add("PopupMenu");
            includes.add("OptionPane");
            includes.add("Sheet");
            includes.add("ToolTip");

            new HashSet<String>();
            // The included set must be registered before setLookAndFeel installs Quaqua.
            QuaquaManager.setIncludedUIs(includes);


            System.setProperty("Quaqua.tabLayoutPolicy", "auto");
            System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
            System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
            UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");


         } else {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         }

      } catch (Exception e1) {
         e1.printStackTrace();
      }

      // The constructor builds and shows the window itself, so the reference is not needed
      // afterwards.
      TestUMJTable frame = new TestUMJTable();
   }

   /**
    * An inner class, so each instance reaches tt2 of the enclosing TestUMJTable.
    */
   class TestDropTarget extends DropTarget {

      @Override
      public void drop (final DropTargetDropEvent dtde)
      {
         // The drop always appends one fixed row to tt2's model, whatever was dropped and
         // whichever table this target sits on. The cast relies on tt2 holding a TestTable_TM2, as
         // set in the constructor. This target has no listener, so it takes the drop itself.
         System.out.println("dtde = " + dtde);
         dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
         TestTable_TM2 model = (TestTable_TM2) tt2.getModel();
         final int len = 0;
         // Every drop appends the same three string values as one new row.
         TestTable_TM2_Item typ = new TestTable_TM2_Item();
         typ.col1 = "Sam";
         typ.col2 = "31";
         typ.col3 = "Kim";

         model.addRow(typ);
         dtde.dropComplete(true);
      }
   }

}
