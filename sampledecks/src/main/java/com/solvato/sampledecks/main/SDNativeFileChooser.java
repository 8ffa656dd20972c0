/*
 * A file chooser that supplies localized filter labels and filter lists for images and audio. A
 * static initializer replaces the default labels with messages looked up by id, including the
 * inherited all-files label. The audio filter is built from the player's supported file types, so
 * it follows whatever the player reports.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;

import java.awt.Window;
import java.io.File;
import java.util.AbstractSet;

public class SDNativeFileChooser extends JNativeFileChooser {
	public static String i18n_allSupportedAudioFiles = "Supported Audio Files";
	public static String i18n_allSupportedImageFiles = "Supported Image Files";

	static{
		// Runs once when the class loads, so labels set later through the setters replace these
		// lookups.
		i18n_allSupportedAudioFiles = SwingFactory_HC.getInstance().createMessageNew("fileChooser/message[@id='supported_audio_files']");
		i18n_allSupportedImageFiles = SwingFactory_HC.getInstance().createMessageNew("fileChooser/message[@id='supported_image_files']");
		// The field is assigned here without being declared, so it is inherited from
		// JNativeFileChooser.
		i18n_allFiles = SwingFactory_HC.getInstance().createMessageNew("fileChooser/message[@id='all_files']");
	}

	public SDNativeFileChooser(Window owner, File selected, boolean selectFiles, boolean saveFile) {
		super(owner, selected, selectFiles, saveFile);
	}
	/**
	 * @param i18n_allSupportedAudioFiles the i18n_allSupportedAudioFiles to set
	 */
	public static void setI18n_allSupportedAudioFiles(String i18n_allSupportedAudioFiles) {
		SDNativeFileChooser.i18n_allSupportedAudioFiles = i18n_allSupportedAudioFiles;
	}

	/**
	 * @param i18n_allSupportedImageFiles the i18n_allSupportedImageFiles to set
	 */
	public static void setI18n_allSupportedImageFiles(String i18n_allSupportedImageFiles) {
		SDNativeFileChooser.i18n_allSupportedImageFiles = i18n_allSupportedImageFiles;
	}
	
	/**
	 * Returns a single filter that covers five image extensions under one label, reading the label
	 * at call time.
	 */
	public static FC_Extension[] getImageExtensions(){
		FC_Extension supportedImage = new FC_Extension(i18n_allSupportedImageFiles,
				"png",
				"jpeg",
				"jpg",
				"gif",
				"bmp");
		return new FC_Extension[]{supportedImage};
	}

	public static FC_Extension[] getAudioExtensions(){

		// Copies the player's supported types into an array sized exactly to the set, making one
		// combined filter.
		AbstractSet<String> supportedFileTypes = PlayerFmod4.getSupportedFileTypes();
		FC_Extension supportedAudioExtensions = new FC_Extension(i18n_allSupportedAudioFiles,
				supportedFileTypes.toArray(new String[supportedFileTypes.size()]));
		return new FC_Extension[]{ supportedAudioExtensions};
	}

}
