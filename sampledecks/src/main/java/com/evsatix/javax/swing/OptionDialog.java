/*
 * Builds one shared options window with three areas: a 133-pixel left strip that acts as a
 * clickable menu, a card area that shows one options page at a time, and a bottom row whose ok
 * button disposes the window. Releasing the mouse on a set height band of the strip builds the
 * skin page on first use and switches the card area to it; showExcelOptions does the same for a
 * form of Excel settings. The skin page keeps a Vector of File entries, seeded from the /res/skins
 * resource, that the add and remove buttons edit and then push into the JList. Applying records
 * the selected File and refreshes the look of the whole window. createGUI runs in the constructor
 * before any show method, since those methods add cards to contentPanel.
 */
package com.evsatix.javax.swing;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

	public class OptionDialog extends JDialog{

		/**
		 * Created by the first getInstance call and returned by each later call, so the skin list
		 * and built pages keep their state between openings.
		 */
		private static OptionDialog instance;


		private JButton b_ok;


		/**
		 * One listener serves the three skin buttons and picks the action by command string, so
		 * these strings must match those set in createSkinningOptions.
		 */
		private ActionListener bc=new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if("b_applySkin".equals(e.getActionCommand())){
					applySelectedSkin();
				}
				else if("b_addSkin".equals(e.getActionCommand())){
					// A new chooser for each click; on cancel nothing is added.
					JFileChooser chooser=new JFileChooser();
					if(chooser.showOpenDialog(OptionDialog.this)==JFileChooser.APPROVE_OPTION){
						addSkin(chooser.getSelectedFile());
					}
				}
				else if("b_removeSkin".equals(e.getActionCommand())){
					removeSelectedSkins();
				}
			}
		};


		/**
		 * Null until the skin page is first built.
		 */
		private JList list_skins;

		/**
		 * Backing store for list_skins: each change is made here first and then pushed into the
		 * list by updateListSkin.
		 */
		private Vector list_skins_vector;


		/**
		 * Null when apply was pressed with nothing selected.
		 */
		private File appliedSkinFile;


		private JPanel buttonPanel;

		private JPanel leftPanel;

		private JPanel contentPanel;

		/**
		 * Null means the skin card has not yet been added to contentPanel.
		 */
		private JPanel skinningOptionsPanel;

		private JPanel excelOptionsPanel;
		


		public static OptionDialog getInstance(){
			if(instance==null){
				instance=new OptionDialog();
			}
			return instance;
		}

		private OptionDialog() throws HeadlessException {
			setTitle("Options");
			setSize(450, 450);
			
			createGUI();
		}

		private void createGUI(){
			// Two columns (133 px menu strip, then the rest) and two rows (the rest, then a 40 px
			// button row); the strip spans both rows through the cell "0,0,0,1".
			double [][] size = {{133,TableLayout.FILL}, {TableLayout.FILL,40}};
			getContentPane().setLayout(new TableLayout(size));
			leftPanel=createLeftPanel();
			getContentPane().add(leftPanel,"0,0,0,1");
			contentPanel=createContentPanel();
			getContentPane().add(contentPanel,"1,0");
			buttonPanel=createButtonPanel();
			getContentPane().add(buttonPanel,"1,1");
		}


		private JPanel createLeftPanel(){
			JPanel panel=new JPanel();
			panel.setPreferredSize(new Dimension(133,457));
			// With no layout manager the label keeps its absolute 133x443 bounds, which decide
			// where clicks are caught.
			panel.setLayout(null);
			//THIS LABEL IS ONLY HERE TO DETECT MOUSE INPUT IN CERTAIN AREAS (see mouse listener)
			JLabel label=new JLabel("SAM");
			label.setSize(133,443);
			label.setLocation(0,0);
			label.addMouseListener(new MouseAdapter(){
				
				public void mouseReleased(MouseEvent e){
					System.out.println(e.getPoint());
					// Y is measured from the label's top edge, so releases at 113 to 133 inclusive
					// open the skin page.
					if(e.getY() < 134 && e.getY() > 112){ //MARK THE AREA, THAT IS CORRESPONDING TO "SKINNING OPTIONS" TEXT
						showSkinningOptions(); //SHOW THE TRUE OPTION PANEL
					}
					else if (e.getY() < 87 && e.getY() > 67){ //MARK THE AREA, THAT IS CORRESPONDING TO "EXCEL OPTIONS" TEXT
						
					}
				}
				
				public void mouseEntered(MouseEvent e){
					// This calls the dialog's setCursor, so the whole window shows a hand cursor
					// while the pointer is over the strip.
					setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
				
				
				public void mouseExited(MouseEvent e){
					setCursor(Cursor.getDefaultCursor());
				}
				
			
			});
			
			panel.add(label);
			
			return panel;
		}

		private JPanel createContentPanel(){
			JPanel panel=new JPanel();
			// Cards are shown by the names "skinningOptions" and "excelOptions", used by the show
			// methods, with a 10 px gap around each.
			CardLayout cardLayout=new CardLayout();
			cardLayout.setHgap(10);
			cardLayout.setVgap(10);
			panel.setLayout(cardLayout);
			getRootPane().setDefaultButton(b_ok);
			return panel;
		}

		private JPanel createButtonPanel(){
			JPanel panel=new JPanel();
			panel.setBounds(134, 360, 300, 50);
			b_ok=new JButton("ok");
			b_ok.setSize(65, 20);
			b_ok.setLocation(175, 405);
			b_ok.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					b_ok();
				}
			});
			panel.add(b_ok);
			return panel;
		}
		
		/**
		 * Closes the window without reading or saving any option value.
		 */
		private void b_ok(){
			dispose();
		}
		
		public JPanel createExcelOptions(){
			JPanel panel=new JPanel();

			// Columns are a 20 px margin, a 100 px label, a 100 px field, the rest and a 20 px
			// margin; rows are a 20 px headline, a 30 px gap, two rows, a 10 px spacer and two
			// more rows.
			double[][] sizes={{20,100,100,TableLayout.FILL,20},{20,30,TableLayout.PREFERRED,TableLayout.PREFERRED,10,TableLayout.PREFERRED,TableLayout.PREFERRED}};
			TableLayout tablelayout=new TableLayout(sizes);
			tablelayout.setVGap(3);
			tablelayout.setHGap(10);
			panel.setLayout(tablelayout);

			// The headline spans columns 1 to 2 of row 0; rows 1 and 4 stay empty as spacers.
			panel.add(new Headline("EXCEL"),"1,0,2,0");

			panel.add(new JLabel("Coup-Logging:"), "1,2");
			panel.add(new JCheckBox(), "2,2");
			panel.add(new JLabel("Coup-Spalte:"), "1,3");
			panel.add(new JTextField(10), "2,3");

			panel.add(new JLabel("Satzautomatik:"), "1,5");
			panel.add(new JCheckBox(), "2,5");
			panel.add(new JLabel("Satz-Spalte:"), "1,6");
			panel.add(new JTextField(10), "2,6");


			return panel;
		}

		public JPanel createSkinningOptions(){
			JPanel panel=new JPanel();
			panel.setLayout(new BorderLayout());


			panel.add(new Headline("AVAILABLE SKINS"),BorderLayout.NORTH);



			list_skins=new JList();
			// With single selection, apply and remove act on at most one entry.
			list_skins.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			panel.add(new JScrollPane(list_skins),BorderLayout.CENTER);
			
			// Must follow the creation of list_skins, since initListSkin fills it.
			initListSkin();

			JPanel southPanel=new JPanel();
			panel.add(southPanel, BorderLayout.SOUTH);

			JButton button=new JButton("apply skin");
			button.addActionListener(bc);
			button.setActionCommand("b_applySkin");
			southPanel.add(button);

			button=new JButton("add skin...");
			button.addActionListener(bc);
			button.setActionCommand("b_addSkin");
			southPanel.add(button);
			
			button=new JButton("remove skin...");
			button.addActionListener(bc);
			button.setActionCommand("b_removeSkin");
			southPanel.add(button);
						
			return panel;
		}

		public void showSkinningOptions(){
			// The page is built once; later calls only switch cards, so skins added or removed
			// earlier stay as they are.
			if(skinningOptionsPanel==null){
				skinningOptionsPanel=createSkinningOptions();
				contentPanel.add(skinningOptionsPanel,"skinningOptions");
			}
			((CardLayout)contentPanel.getLayout()).show(contentPanel,"skinningOptions");
		}
		
		public void showExcelOptions(){
			if(excelOptionsPanel==null){
				excelOptionsPanel=createExcelOptions();
				contentPanel.add(excelOptionsPanel,"excelOptions");
			}
			((CardLayout)contentPanel.getLayout()).show(contentPanel,"excelOptions");
		}
		
		
		void addSkin(File skin) {
			// Duplicates are kept: adding the same file twice lists it twice.
			list_skins_vector.add(skin);
			updateListSkin();
		}
		
		void applySelectedSkin() {
			// getSelectedValue gives null when nothing is selected.
			appliedSkinFile=(File)list_skins.getSelectedValue();
			// Reapplies the current look and feel to every component in this dialog.
			SwingUtilities.updateComponentTreeUI(this);
		}

		
		public void removeSelectedSkins() {
			
			Object[] removable=list_skins.getSelectedValues();
			for(int t=0;t<removable.length;t++){
				// Vector.remove(Object) drops only the first equal entry, so one press removes one
				// copy of a duplicated file.
				list_skins_vector.remove(removable[t]);
			}
			updateListSkin();
		}
		
		
		
		void updateListSkin(){
			// Resets the list's data from the Vector after each change so the view matches it.
			list_skins.setListData(list_skins_vector);
			list_skins.repaint();
		}
		
		
		void initListSkin(){
			
			// A new Vector each time, so a second call drops skins added by hand.
			list_skins_vector=new Vector();
			// Skins are listed only when /res/skins is a directory on disk, otherwise the list is
			// empty. Every entry it lists, file or subfolder, becomes a list item, in the order
			// listFiles returns.
			File[] files=null;
			URL skins=getClass().getResource("/res/skins");
			try{
				// toURI or the File(URI) constructor fails for a URL that is not a plain file,
				// such as an entry inside a jar; both exceptions are ignored and leave files null.
				if(skins!=null)files=new File(skins.toURI()).listFiles();
			}catch(URISyntaxException e){
			}catch(IllegalArgumentException e){
			}
			if(files==null){
				// listFiles also gives null when the path is not a directory, so this covers that
				// case too.
				files=new File[0];
			}
	    	for(int t=0;t<files.length;t++){
	    		list_skins_vector.add(files[t]);
	    	}
	    	list_skins.setListData(list_skins_vector);
		}
		
}
