/*
 * Builds one shared options window with three areas: a 133-pixel left strip holding an image label
 * that catches clicks, a card area that shows one options page at a time, and a bottom row whose
 * ok button disposes the window. Releasing the mouse on a set height band of the strip builds the
 * skin page on first use and shows it. The skin page keeps a Vector of File entries, seeded from
 * the /res/skins resource, that the add and remove buttons change before pushing them into the
 * JList. Applying records the selected File and refreshes the look of the window.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

	public class OptionDialogFactory extends JDialog{

		/**
		 * Created by the first getInstance call; each later call returns the same dialog with its
		 * list and pages intact.
		 */
		private static OptionDialogFactory instance;


		private JButton b_ok;


		/**
		 * Dispatches on the command strings set in createSkinningOptions; the two must match.
		 */
		private ActionListener bc=new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String cmd=e.getActionCommand();
				if("b_applySkin".equals(cmd)){
					applySelectedSkin();
				}
				else if("b_addSkin".equals(cmd)){
					JFileChooser chooser=new JFileChooser();
					if(chooser.showOpenDialog(OptionDialogFactory.this)==JFileChooser.APPROVE_OPTION){
						addSkin(chooser.getSelectedFile());
					}
				}
				else if("b_removeSkin".equals(cmd)){
					removeSelectedSkins();
				}
			}
		};


		private JList list_skins;

		/**
		 * Changes are made here first, then copied into list_skins by updateListSkin.
		 */
		private Vector list_skins_vector;


		private File appliedSkinFile;


		private JPanel buttonPanel;

		private JPanel leftPanel;

		private JPanel contentPanel;

		private JPanel skinningOptionsPanel;
		


		public static OptionDialogFactory getInstance(){
			if(instance==null){
				instance=new OptionDialogFactory();
			}
			return instance;
		}

		private OptionDialogFactory() throws HeadlessException {
			setTitle("Options");
			setSize(450, 450);
			
			createGUI();
		}

		private void createGUI(){
			// Two columns (133 px strip, rest) and two rows (rest, 40 px buttons); the strip spans
			// both rows.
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
			// Without a layout manager the label keeps its absolute bounds, which set the
			// clickable area.
			panel.setLayout(null);
			//THIS LABEL HAS A BACKGROUND IMAGE (EXCEPT FOR CERTAIN AREAS (see mouse listener)) AND IS ONLY HERE TO DETECT MOUSE INTERFACE
			JLabel label=new JLabel(new ImageIcon(getClass().getResource("/res/pics/setup/audio_leftPanel.gif")));
			label.setSize(133,443);
			label.setLocation(0,0);
			label.addMouseListener(new MouseAdapter(){
				
				public void mouseReleased(MouseEvent e){
					System.out.println(e.getPoint());
					// Releases at Y from 113 to 133 inclusive, measured from the label's top, open
					// the skin page.
					if(e.getY() < 134 && e.getY() > 112){ //MARK THE AREA, THAT IS CORRESPONDING TO "SKINNING OPTIONS" TEXT
						showSkinningOptions(); //SHOW THE TRUE OPTION PANEL
					}
					else if (e.getY() < 87 && e.getY() > 67){ //MARK THE AREA, THAT IS CORRESPONDING TO "EXCEL OPTIONS" TEXT
						
					}
				}
				
				public void mouseEntered(MouseEvent e){
					// Uses the dialog's setCursor, so the hand cursor covers the whole window
					// while over the strip.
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
			CardLayout cardLayout=new CardLayout();
			cardLayout.setHgap(10);
			cardLayout.setVgap(10);
			panel.setLayout(cardLayout);
			// Card names here are "skinningOptions" only, with 10 px gaps.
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
		
		private void b_ok(){
			// Closes the window; no setting is saved.
			dispose();
		}
		
		

		public JPanel createSkinningOptions(){
			JPanel panel=new JPanel();
			panel.setLayout(new BorderLayout());


			panel.add(new Headline("AVAILABLE SKINS"),BorderLayout.NORTH);



			list_skins=new JList();
			// Single selection: apply and remove affect at most one entry.
			list_skins.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			panel.add(new JScrollPane(list_skins),BorderLayout.CENTER);
			
			// Must come after list_skins is created, since it fills that list.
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
			// The page is built once, so later calls only switch cards and keep the edited list.
			if(skinningOptionsPanel==null){
				skinningOptionsPanel=createSkinningOptions();
				contentPanel.add(skinningOptionsPanel,"skinningOptions");
			}
			((CardLayout)contentPanel.getLayout()).show(contentPanel,"skinningOptions");
		}
		
		
		void addSkin(File skin) {
			// Adding the same file twice lists it twice.
			list_skins_vector.add(skin);
			updateListSkin();
		}
		
		void applySelectedSkin() {
			// Null when nothing is selected.
			appliedSkinFile=(File)list_skins.getSelectedValue();
			SwingUtilities.updateComponentTreeUI(this);
		}

		
		public void removeSelectedSkins() {
			
			Object[] removable=list_skins.getSelectedValues();
			for(int t=0;t<removable.length;t++){
				// Removes only the first equal entry from the Vector.
				list_skins_vector.remove(removable[t]);
			}
			updateListSkin();
		}
		
		
		
		void updateListSkin(){
			list_skins.setListData(list_skins_vector);
			list_skins.repaint();
		}
		
		
		void initListSkin(){
			
			// A new Vector each call, dropping skins added by hand.
			list_skins_vector=new Vector();
			// Skins are listed only when /res/skins is a directory on disk, otherwise the list is
			// empty. Every entry it lists is shown, in listFiles order.
			File[] files=null;
			URL skins=getClass().getResource("/res/skins");
			try{
				// Non-file URLs, such as jar entries, make toURI or File(URI) throw; both
				// exceptions are ignored, leaving files null.
				if(skins!=null)files=new File(skins.toURI()).listFiles();
			}catch(URISyntaxException e){
			}catch(IllegalArgumentException e){
			}
			if(files==null){
				// Also covers listFiles returning null for a path that is not a directory.
				files=new File[0];
			}
	    	for(int t=0;t<files.length;t++){
	    		list_skins_vector.add(files[t]);
	    	}
	    	list_skins.setListData(list_skins_vector);
		}
		
}
