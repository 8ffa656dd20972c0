/*
 * Pairs a display name with the file extensions it covers; SDMediaFileChooserSwing.setExtensions
 * turns each one into a FileNameExtensionFilter, which the interface's setFileFilter also accepts
 * directly.
 */
package com.solvato.nativefilechooser;

@Deprecated
public class FC_Extension {

    private String extensionName;
    private String[] extensions;

    public FC_Extension(String extensionName, String... extensions) {
        this.extensionName = extensionName;
        this.extensions = extensions;
    }
    public FC_Extension() {
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public String[] getExtensions() {
        return extensions;
    }

    public void setExtensions(String... extensions) {
        this.extensions = extensions;
    }
}
