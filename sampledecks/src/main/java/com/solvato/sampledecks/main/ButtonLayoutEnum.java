package com.solvato.sampledecks.main;

import com.solvato.util.HC_OS;

import javax.swing.ImageIcon;

/**
 *         
 * This class defines all available layouts for SampleButtons. All by default
 * available layouts of installation starts with the number 0.
 */
public enum ButtonLayoutEnum {
    
    /**
     * Arguments in order: id, name key, chooser picture, Mac button icon, non-Mac button icon,
     * then whether the number, name and picture are shown. Ids must be unique because
     * getSampleLayoutById returns the first match.
     */
    LAYOUT_NUMBER_NAME     (0, "layout_number_name"   ,"/res/pics/iconchooser-layout-1.png","/res/pics/icon-layout-1.png","/res/pics/b-icon-layout-1.png",true ,true ,false),
    LAYOUT_NUMBER_PIC      (1, "layout_number_pic"    ,"/res/pics/iconchooser-layout-2.png","/res/pics/icon-layout-2.png","/res/pics/b-icon-layout-2.png",true ,false,true ),
    LAYOUT_NUMBER_NAME_PIC (2, "layout_number_name_pic","/res/pics/iconchooser-layout-3.png","/res/pics/icon-layout-3.png","/res/pics/b-icon-layout-3.png",true ,true ,true ),
    LAYOUT_NAME_PIC        (3, "layout_name_pic"      ,"/res/pics/iconchooser-layout-4.png","/res/pics/icon-layout-4.png","/res/pics/b-icon-layout-4.png",false,true ,true ),
    LAYOUT_NAME            (4, "layout_name"          ,"/res/pics/iconchooser-layout-5.png","/res/pics/icon-layout-5.png","/res/pics/b-icon-layout-5.png",false,true ,false),
    LAYOUT_PIC             (5, "layout_pic"           ,"/res/pics/iconchooser-layout-6.png","/res/pics/icon-layout-6.png","/res/pics/b-icon-layout-6.png",false,false,true );

    /**
     * getName returns this key, not the constant's name(). For example, LAYOUT_PIC gives
     * "layout_pic".
     */
    private int         id;
    private String      name;
    private String      picture;
    private boolean     numberVisible;
    private boolean     nameVisible;
    private boolean     picVisible;
    private ImageIcon   icon;
    private ImageIcon   buttonIcon;

    /**
     * Every path must exist as a resource. A missing one makes getResource return null, and
     * ImageIcon(URL) then throws while the enum initializes, which leaves every constant unusable.
     */
    private ButtonLayoutEnum(int id, String name, String picture, String buttonIconMac, String buttonIconWin, boolean numberVisible, boolean nameVisible, boolean picVisible) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.numberVisible = numberVisible;
        this.nameVisible = nameVisible;
        this.picVisible = picVisible;
        this.icon = new ImageIcon(getClass().getResource(picture));
        // The OS is checked once, when the class loads, so the icon choice is fixed for the rest
        // of the run.
        if(HC_OS.isMacOSX()){
        	this.buttonIcon = new ImageIcon(getClass().getResource(buttonIconMac));
        }else{
        	this.buttonIcon = new ImageIcon(getClass().getResource(buttonIconWin));
        }    
    }
    
    /**
     * Gets the sample layout which relates to the given ID.
     * @param id the ID for which the sample layout should be returned.
     * @return the <code>ButtonLayoutEnum</code> that relates to the given ID,
     * or <code>LAYOUT_NUMBER_NAME</code> if no layout relates to the given ID.
     */
    public static ButtonLayoutEnum getSampleLayoutById(int id) {
        // Unknown ids, such as 7 or -1, fall back to LAYOUT_NUMBER_NAME, so callers never get
        // null.
        for(ButtonLayoutEnum ble : ButtonLayoutEnum.values()) {
            if(ble.getId() == id)
                return ble;
        }
        // return default value:
        return LAYOUT_NUMBER_NAME;
    }
    
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the icon
     */
    public ImageIcon getIcon() {
        return icon;
    }

    /**
     * @return the numberVisible
     */
    public boolean isNumberVisible() {
        return numberVisible;
    }

    /**
     * @return the nameVisible
     */
    public boolean isNameVisible() {
        return nameVisible;
    }

    /**
     * @return the picVisible
     */
    public boolean isPicVisible() {
        return picVisible;
    }

    /**
     * @return the picture
     */
    public String getPicture() {
        return picture;
    }

    /**
     * @return the buttonIcon
     */
    public ImageIcon getButtonIcon() {
        return buttonIcon;
    }
}
