/*
 * Reads skin descriptions from JDOM XML elements and applies them to Swing components: positions,
 * sizes, colors, fonts, background and border images, button state images and MigLayout
 * constraints. The getSettings and get…FromSkinElement readers fill a SkinSettings holder from a
 * skin element's <settings>, <background> and <border> children, and applySkinSettings, applySizes
 * and applyLocation later push that holder onto a component. The skinJ… methods do both steps
 * directly for text fields, check boxes, buttons, toggle buttons and panels. Image paths from the
 * skin are resolved through getResourceFromSkin against the shared static skinURL, so setSkinURL
 * must run before any image is resolved; otherwise those lookups log a warning and yield null
 * URLs.
 */
package com.dravelia.ui.skinning;

import com.evsatix.javax.xml.JDOM_HC;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.dravelia.ui.SkinningElementsMotionListener;
import com.dravelia.ui.UMButtonUI;
import com.solvato.ui.ImageBorder;
import com.solvato.ui.UMPanelUI;
import com.dravelia.ui.UMStretchableButtonUI;
import com.solvato.ui.UMStretchablePanelUI;
import com.dravelia.ui.UMToggleButtonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;

public class HC_Skinning
{
	private static Logger logger = Logger.getLogger(HC_Skinning.class.getName());

	public final static String CHECKBOX_BGC_ON = "checkbox.bgc.on";
	public final static String CHECKBOX_FGC_ON = "checkbox.fgc.on";
	public final static String CHECKBOX_BGC = "checkbox.bgc";
	public final static String CHECKBOX_FGC = "checkbox.fgc";
	public final static String CHECKBOX_FGC_FOCUS = "checkbox.fgc.focus";

	/**
	 * Border insets as four comma-separated integers in top, left, bottom, right order; used with
	 * find(), so the numbers may sit inside a longer string, unlike the whitespace format of
	 * parseInsets.
	 */
	private static Pattern pBorderInsets = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+)");

	/**
	 * Shared by every resource lookup in this class; it is public, so it can also be assigned
	 * directly instead of through setSkinURL.
	 */
	public static URL skinURL = null;

	public static URL getSkinURL()
	{
		return skinURL;
	}

	public static void setSkinURL(URL skinURL)
	{
		HC_Skinning.skinURL = skinURL;
	}

	public static SkinSettings getSettings(Element skinElement)
	{
		return getSettings(skinElement, "");
	}

	public static void getSettings(Element skinElement, SkinSettings skinSettings)
	{
		getSettings(skinElement, skinSettings, -1);
	}

	/**
	 * Fills the given holder from one skin element; index selects numbered location attributes
	 * (x0/y0, x1/y1, …) and -1 means plain x/y; a null element leaves the holder untouched.
	 */
	public static void getSettings(Element skinElement, SkinSettings skinSettings, int index)
	{
		if (skinElement == null)
		{
			return;
		}

		// Size falls back to 0x0 when attributes are absent, while minSize and maxSize fall back
		// to -1x-1, which the MigLayout helpers below treat as "not given".
		skinSettings.size = getSettingsSizeFromSkinElement(skinElement);
		skinSettings.minSize = getSettingsMinSizeFromSkinElement(skinElement);
		skinSettings.maxSize = getSettingsMaxSizeFromSkinElement(skinElement);
		skinSettings.location = getSettingsLocationFromSkinElement(skinElement, index);
		skinSettings.componentparams = getSettingsML_ComponentParamsFromSkinElement(skinElement);

		{
			// These two only overwrite fields whose attribute is present, so values already in the
			// holder survive when the skin has no <background> or <border> child.
			HC_Skinning.getBackgroundFromSkinElement(skinElement, skinSettings);

			HC_Skinning.getBorderFromSkinElement(skinElement, skinSettings);
		}
	}

	/**
	 * Returns the raw MigLayout component constraint string from <settings componentparams="…">,
	 * or null; skinElement itself must not be null.
	 */
	public static String getSettingsML_ComponentParamsFromSkinElement(Element skinElement)
	{
		Element settings = skinElement.getChild("settings");
		if (settings != null)
		{
			return settings.getAttributeValue(ML_COMPONENT);
		}
		return null;
	}

	private static String getSettingsML_ColumnParamsFromSkinElement(Element skinElement)
	{
		Element settings = skinElement.getChild("settings");
		if (settings != null)
		{
			return settings.getAttributeValue(ML_COLUMN);
		}
		return null;
	}

	private static String getSettingsML_RowParamsFromSkinElement(Element skinElement)
	{
		Element settings = skinElement.getChild("settings");
		if (settings != null)
		{
			return settings.getAttributeValue(ML_ROW);
		}
		return null;
	}

	private static String getSettingsML_LayoutParamsFromSkinElement(Element skinElement)
	{
		Element settings = skinElement.getChild("settings");
		if (settings != null)
		{
			return settings.getAttributeValue(ML_LAYOUT);
		}
		return null;
	}

	/**
	 * Returns width and height from <settings>; a missing or non-integer attribute leaves that
	 * axis at 0 and only logs, so a partially bad entry still yields a usable Dimension.
	 */
	public static Dimension getSettingsSizeFromSkinElement(Element skinElement)
	{
		Dimension size = new Dimension(0, 0);
		if (skinElement == null)
		{
			return size;
		}
		Element settings = skinElement.getChild("settings");
		if (settings == null)
		{
			logger.info("Skin-Error: missing <setting> tag - XML-Path:" + getXMLPath(settings));
			return size;
		}

		Attribute awidth = settings.getAttribute("width");
		Attribute aheight = settings.getAttribute("height");
		if (awidth != null)
		{
			try
			{
				size.width = awidth.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'width' value: " + awidth.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'width' attribute - XML-Path:" + getXMLPath(settings));
		}

		if (aheight != null)
		{
			try
			{
				size.height = aheight.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'height' value: " + aheight.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'height' attribute. - XML-Path:" + getXMLPath(settings));
		}

		return size;
	}

	/**
	 * Same pattern as the size reader, but on min_width/min_height with -1 as the value for any
	 * axis that is absent or malformed.
	 */
	public static Dimension getSettingsMinSizeFromSkinElement(Element skinElement)
	{
		Dimension size = new Dimension(-1, -1);
		if (skinElement == null)
		{
			return size;
		}
		Element settings = skinElement.getChild("settings");
		if (settings == null)
		{
			logger.info("Skin-Error: missing <setting> tag - XML-Path:" + getXMLPath(settings));
			return size;
		}

		Attribute awidth = settings.getAttribute("min_width");
		Attribute aheight = settings.getAttribute("min_height");
		if (awidth != null)
		{
			try
			{
				size.width = awidth.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'min_width' value: " + awidth.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'min_width' attribute - XML-Path:" + getXMLPath(settings));
		}

		if (aheight != null)
		{
			try
			{
				size.height = aheight.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'min_height' value: " + aheight.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'min_height' attribute. - XML-Path:" + getXMLPath(settings));
		}

		return size;
	}

	/**
	 * Same pattern on max_width/max_height, again defaulting each axis to -1.
	 */
	public static Dimension getSettingsMaxSizeFromSkinElement(Element skinElement)
	{
		Dimension size = new Dimension(-1, -1);
		if (skinElement == null)
		{
			return size;
		}
		Element settings = skinElement.getChild("settings");
		if (settings == null)
		{
			logger.info("Skin-Error: missing <setting> tag - XML-Path:" + getXMLPath(settings));
			return size;
		}

		Attribute awidth = settings.getAttribute("max_width");
		Attribute aheight = settings.getAttribute("max_height");
		if (awidth != null)
		{
			try
			{
				size.width = awidth.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'max_width' value: " + awidth.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'max_width' attribute - XML-Path:" + getXMLPath(settings));
		}

		if (aheight != null)
		{
			try
			{
				size.height = aheight.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'max_height' value: " + aheight.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'max_height' attribute. - XML-Path:" + getXMLPath(settings));
		}

		return size;
	}

	/**
	 * Builds a slash-separated path from the document root down to the element, e.g.
	 * skin/mainpanel/settings, by prepending each parent's qualified name; a null element gives
	 * the text "null".
	 */
	private static String getXMLPath(Element settings)
	{
		if (settings == null)
		{
			return "null";
		}

		Element e = settings;

		String s = e.getQualifiedName();
		while ((e = e.getParentElement()) != null)
		{
			s = e.getQualifiedName() + "/" + s;
		}

		return s;
	}

	public static Point getSettingsLocationFromSkinElement(Element skinElement)
	{
		return getSettingsLocationFromSkinElement(skinElement, -1);
	}

	/**
	 * With index 2 this reads x2 and y2; if either one is missing both fall back to plain x and y,
	 * so a location is never mixed from numbered and plain attributes. Requires a non-null
	 * skinElement.
	 */
	public static Point getSettingsLocationFromSkinElement(Element skinElement, int index)
	{
		Point location = new Point(0, 0);

		Element settings = skinElement.getChild("settings");
		if (settings == null)
		{
			logger.info("Skin-Error: missing <setting> tag - XML-Path:" + getXMLPath(settings));
			return location;
		}

		String postfix = "";
		if (index >= 0)
		{
			postfix = String.valueOf(index);
		}

		// get location
		Attribute ax = settings.getAttribute("x" + postfix);
		Attribute ay = settings.getAttribute("y" + postfix);

		// Falling back as a pair: with x2="10" but no y2, both x and y are read, and x2 is
		// ignored.
		if (ax == null || ay == null)
		{
			ax = settings.getAttribute("x");
			ay = settings.getAttribute("y");
		}

		if (ax != null)
		{
			try
			{
				location.x = ax.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'x' value: " + ax.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'x' attribute - XML-Path:" + getXMLPath(settings));
		}

		if (ay != null)
		{
			try
			{
				location.y = ay.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skinning: Wrong format of 'y' value: " + ay.getValue() + " - XML-Path:" + getXMLPath(settings));
			}
		} else
		{
			logger.info("Skin-Error: Missing <settings> 'y' attribute - XML-Path:" + getXMLPath(settings));
		}

		return location;

	}

	public static SkinSettings getSettings(Element skinElement, String settingspostfix)
	{
		return getSettings(skinElement, settingspostfix, new SkinSettings());
	}

	/**
	 * Postfix variant: unlike the indexed reader, x and y fall back to the plain attribute
	 * independently, and width/height never take the postfix.
	 */
	public static SkinSettings getSettings(Element skinElement, String settingspostfix, SkinSettings ss)
	{
		// Fresh objects are assigned first, so even a null element or missing <settings> returns a
		// holder at (0,0) with size 0x0 rather than stale or null values.
		ss.location = new Point(0, 0);
		ss.size = new Dimension(0, 0);

		if (skinElement == null)
		{
			return ss;
		}

		// get settings part of element
		Element settings = skinElement.getChild("settings");

		if (settings == null)
		{
			logger.info("Skin-Error: Missing <setting> tag. XML-Path:" + getXMLPath(skinElement));
			return ss;
		}

		// get location
		Attribute ax = settings.getAttribute("x" + settingspostfix);
		Attribute ay = settings.getAttribute("y" + settingspostfix);
		Attribute awidth = settings.getAttribute("width");
		Attribute aheight = settings.getAttribute("height");

		if (ax != null)
		{
			try
			{
				ss.location.x = ax.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skin-Error: Wrong format of 'x" + settingspostfix + "' value: " + ax.getValue() + " - XML-Path:" + getXMLPath(skinElement));
			}
		} else
		{
			// Per-axis fallback: with postfix "1", x1="5" and no y1, the result is x=5 taken from
			// x1 and y taken from plain y.
			ax = settings.getAttribute("x");
			if (ax != null)
			{
				try
				{
					ss.location.x = ax.getIntValue();
				} catch (DataConversionException e)
				{
					logger.warning("Skin-Error: Wrong format of 'x" + "' value: " + ax.getValue() + " - XML-Path:" + getXMLPath(skinElement));
				}
			} else
			{
				logger.info("Skin-Error: Missing <settings> 'x' or 'x1' value. - XML-Path:" + getXMLPath(skinElement));
			}
		}

		if (ay != null)
		{
			try
			{
				ss.location.y = ay.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skin-Error: Wrong format of 'y" + settingspostfix + "' value: " + ay.getValue() + " - XML-Path:" + getXMLPath(skinElement));
			}
		} else
		{
			ay = settings.getAttribute("y");
			if (ay != null)
			{
				try
				{
					ss.location.y = ay.getIntValue();
				} catch (DataConversionException e)
				{
					logger.warning("Skin-Error: Wrong format of 'y" + "' value: " + ay.getValue() + " - XML-Path:" + getXMLPath(skinElement));
				}
			} else
			{
				logger.info("Skin-Error: Missing <settings> 'y' oder 'y1' value - XML-Path:" + getXMLPath(skinElement));
			}
		}

		// get size
		if (awidth != null)
		{
			try
			{
				ss.size.width = awidth.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skin-Error: Wrong format of 'width" + settingspostfix + "' value: " + awidth.getValue() + " - XML-Path:" + getXMLPath(skinElement));
			}
		}

		if (aheight != null)
		{
			try
			{
				ss.size.height = aheight.getIntValue();
			} catch (DataConversionException e)
			{
				logger.warning("Skin-Error: Wrong format of 'height" + settingspostfix + "' value: " + aheight.getValue() + " - XML-Path:" + getXMLPath(skinElement));
			}
		}

		return ss;
	}

	/**
	 * Colors default to black text, white background and black caret when their attribute is
	 * missing; a present but undecodable value makes Color.decode throw NumberFormatException,
	 * which this method does not catch.
	 */
	public static void skinJTextField(Element skinElement, UMJTextField textField)
	{
		if (skinElement == null)
		{
			return;
		}

		// get fgcolor
		Color fgcolor = new Color(0);
		String s = skinElement.getAttributeValue("fgcolor");
		if (s != null)
		{
			fgcolor = Color.decode(s);
		}

		// get bgcolor
		Color bgcolor = new Color(0xffffff);
		s = skinElement.getAttributeValue("bgcolor");
		if (s != null)
		{
			bgcolor = Color.decode(s);
		}

		// get caretcolor
		Color caretcolor = new Color(0);
		s = skinElement.getAttributeValue("caretcolor");
		if (s != null)
		{
			caretcolor = Color.decode(s);
		}

		// apply settings
		textField.setForeground(fgcolor);
		textField.setBackground(bgcolor);
		textField.setCaretColor(caretcolor);
		// Replaces whatever border the field had with a 1-pixel empty one, so skinned text fields
		// show no drawn frame.
		textField.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	}

	/**
	 * One listener object receives both click and motion events, so it can combine press and drag
	 * state for the component it was built with.
	 */
	public static void addSkinningElementsMotionListener(JComponent c)
	{
		final SkinningElementsMotionListener l = new SkinningElementsMotionListener(c);

		c.addMouseListener(l);
		c.addMouseMotionListener(l);
	}

	/**
	 * Applies only the non-null size fields, leaving the component's other sizes as they were.
	 */
	public static void applySizes(JComponent component, SkinSettings ss)
	{
		if (ss.size != null)
		{
			component.setSize(ss.size);
		}
		if (ss.prefSize != null)
		{
			component.setPreferredSize(ss.prefSize);
		}
		if (ss.minSize != null)
		{
			component.setMinimumSize(ss.minSize);
		}
		if (ss.maxSize != null)
		{
			component.setMaximumSize(ss.maxSize);
		}

	}

	/**
	 * Applies a SkinSettings holder in a fixed order: visibility, size, location, background
	 * image, background color, border image; any exception (for example a null size or location)
	 * is logged and stops the remaining steps.
	 */
	public static void applySkinSettings(JComponent component, SkinSettings ss)
	{
		if (component == null)
		{
			return;
		}
		try
		{
			{
				// Only a currently visible component is switched; a hidden component is never made
				// visible here.
				if (component.isVisible())
				{
					component.setVisible(ss.visible);
				}
			}

			// Hidden components skip all further styling, so their size, colors and borders stay
			// as before.
			if (!ss.visible)
			{
				return;
			}

			// size
			if (ss.size.width > 0 && ss.size.height > 0)
			{
				component.setSize(ss.size);
				// Preferred size is set to the same value so that layout managers sizing by
				// preference keep the skinned size.
				component.setPreferredSize(component.getSize());
			}

			// location
			if (ss.location.x >= 0 && ss.location.y >= 0)
			{
				component.setLocation(ss.location);
			}

			// apply background image
			if (ss.backgroundImageURL != null)
			{
				// Background images need the panel UI, so any component other than a JPanel only
				// gets a warning for this step.
				if (component instanceof JPanel)
				{
					UMPanelUI ui = new UMPanelUI();
					ui.setBgPath(HC_Skinning.getResourceFromSkin(ss.backgroundImageURL));
					JPanel p = (JPanel) component;
					p.setUI(ui);
					// Made non-opaque so the UI's background image is not covered by a solid fill.
					p.setOpaque(false);
				} else
				{
					logger.warning("Couldnt set UMPanelUI because component isn't an instance of JPanel. " + component.getClass());
				}
			}

			// apply bg color
			if (ss.backgroundColor != null)
			{
				// A color makes the component opaque so Swing actually paints it.
				component.setBackground(ss.backgroundColor);
				component.setOpaque(true);
			} else
			{
				// disable opacity again
				component.setBackground(null);
				component.setOpaque(false);
			}

			if (ss.borderImageURL != null)
			{

				URL borderURL = HC_Skinning.getResourceFromSkin(ss.borderImageURL);
				// The border is installed only when the skin path resolves to a URL; a null result
				// keeps the existing border.
				if (borderURL != null)
				{
					component.setBorder(new ImageBorder(component, borderURL, ss.borderInsets));
				}
			}

		} catch (Exception e)
		{
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Null component or holder is a no-op; the location is applied only when both coordinates are
	 * zero or more.
	 */
	public static void applyLocation(Component component, SkinSettings ss)
	{
		if (component == null || ss == null)
		{
			return;
		}
		// location
		if (ss.location != null && ss.location.x >= 0 && ss.location.y >= 0)
		{
			component.setLocation(ss.location);
		}

	}

	/**
	 * Reads <background img="…" color="…">; the image path is stored unresolved and turned into a
	 * URL only when applied; a bad color string throws from Color.decode.
	 */
	public static void getBackgroundFromSkinElement(Element skinElement, SkinSettings ss)
	{
		Element background = skinElement.getChild("background");
		if (background == null)
		{
			return;
		}

		// Background Image
		String imgpath = background.getAttributeValue("img");
		if (imgpath != null)
		{
			ss.backgroundImageURL = imgpath;
		}

		// Background Color
		String bgcolor = background.getAttributeValue("color");
		if (bgcolor != null)
		{
			ss.backgroundColor = Color.decode(bgcolor);
		}
	}

	/**
	 * Reads <border img="…" insets="t,l,b,r">; an insets value that does not match keeps the
	 * previous insets.
	 */
	public static void getBorderFromSkinElement(Element skinElement, SkinSettings ss)
	{
		Element border = skinElement.getChild("border");
		if (border == null)
		{
			return;
		}

		// Border Image
		String imgpath = border.getAttributeValue("img");
		if (imgpath != null)
		{
			ss.borderImageURL = imgpath;
		}

		String insetsString = border.getAttributeValue("insets");
		if (insetsString != null)
		{
			Matcher m = pBorderInsets.matcher(insetsString);
			if (m.find())
			{
				try
				{
					// Overflowing digits such as 99999999999 fail in Integer.valueOf; this is
					// caught and logged, leaving borderInsets unchanged.
					ss.borderInsets = new Insets(Integer.valueOf(m.group(1)), Integer.valueOf(m.group(2)), Integer.valueOf(m.group(3)), Integer.valueOf(m.group(4)));
				} catch (NumberFormatException e)
				{
					logger.log(Level.WARNING, "", e);
				}
			}
		}
	}

	/**
	 * Attribute names on <settings> that carry raw MigLayout layout, row, column and component
	 * constraint strings.
	 */
	public static final String ML_LAYOUT = "layoutparams";
	public static final String ML_ROW = "rowparams";
	public static final String ML_COLUMN = "columnparams";
	public static final String ML_COMPONENT = "componentparams";

	/**
	 * Resolves a path inside the skin archive: skinURL file:/skins/blue.zip and path /img/bg.png
	 * give jar:file:/skins/blue.zip!/img/bg.png; the path is appended as given, so it needs its
	 * leading slash.
	 */
	public static URL getResourceFromSkin(String filepath)
	{
		// A missing skinURL or an empty path logs a warning and returns null; a null path returns
		// null without a warning.
		if (skinURL == null || (filepath != null && filepath.length() == 0))
		{
			logger.warning("Failed getting resource from skin. Error: skinURL not specified");
			return null;
		}

		URL resourceURL = null;
		if (filepath != null)
		{
			try
			{
				String resourcepath = "jar:" + skinURL.toExternalForm() + "!" + filepath;
				resourceURL = new URL(resourcepath);
			} catch (MalformedURLException e)
			{
				logger.log(Level.WARNING, "Resource url not found: " + filepath, e);
			}
		}

		return resourceURL;
	}

	/**
	 * Starts from the check box's current colors and font, so any attribute absent from the skin
	 * keeps its existing value.
	 */
	public static void skinJCheckBox(Element skinElement, UMJCheckBox checkBox)
	{
		String s;

		if (skinElement == null)
		{
			return;
		}

		Color fgcolor = checkBox.getToggleButtonFGC();
		Color bgcolor = checkBox.getToggleButtonBGC();
		Color fgcolor_focus = checkBox.getToggleButtonFGC_focus();
		Color fgcolor_on = checkBox.getToggleButtonFGC_on();
		Color bgcolor_on = checkBox.getToggleButtonBGC_on();

		Font font = checkBox.getFont();

		// get font
		Element eleFont = skinElement.getChild("font");
		if (eleFont != null)
		{
			// get font-size
			s = eleFont.getAttributeValue("size");

			if (s != null)
			{
				try
				{
					// Float.valueOf unboxes to float, which selects Font.deriveFont(float), the
					// size overload: "14" gives a 14-point font.
					float fontsize = Float.valueOf(s);
					font = font.deriveFont(fontsize);
				} catch (NumberFormatException e)
				{

				}
			}

			// get style
			s = eleFont.getAttributeValue("style");
			if (s != null)
			{
				try
				{
					// An int argument selects Font.deriveFont(int), the style overload: "1" gives
					// bold, "2" italic, "3" bold italic; invalid numbers are ignored silently.
					int i = Integer.valueOf(s);
					font = font.deriveFont(i);
				} catch (NumberFormatException e)
				{

				}
			}
		}

		// Colors come from <colors bgcolor fgcolor focus fgcolor_on bgcolor_on>; each is decoded
		// with Color.decode, which throws on malformed values.
		Element eleColors = skinElement.getChild("colors");
		if (eleColors != null)
		{
			// colors
			// get bgcolor
			s = eleColors.getAttributeValue("bgcolor");
			if (s != null)
			{
				bgcolor = Color.decode(s);
			}

			// get fgcolor
			s = eleColors.getAttributeValue("fgcolor");
			if (s != null)
			{
				fgcolor = Color.decode(s);
			}

			// focus color
			s = eleColors.getAttributeValue("focus");
			if (s != null)
			{
				fgcolor_focus = Color.decode(s);
			}

			// fgcolor on
			s = eleColors.getAttributeValue("fgcolor_on");
			if (s != null)
			{
				fgcolor_on = Color.decode(s);
			}

			// bgcolor on
			s = eleColors.getAttributeValue("bgcolor_on");
			if (s != null)
			{
				bgcolor_on = Color.decode(s);
			}

		}

		// Stored on the check box so its state-dependent painting can switch between normal,
		// selected and focused colors.
		checkBox.setToggleButtonFGC(fgcolor);
		checkBox.setToggleButtonBGC(bgcolor);
		checkBox.setToggleButtonFGC_on(fgcolor_on);
		checkBox.setToggleButtonBGC_on(bgcolor_on);
		checkBox.setToggleButtonFGC_focus(fgcolor_focus);

		// apply settings
		checkBox.setForeground(fgcolor);
		checkBox.setBackground(bgcolor);

		checkBox.setFont(font);
	}

	/**
	 * Installs image-based button UI; a null skin element hides the button rather than leaving it
	 * unskinned.
	 */
	public static void skinJButton(Element skinElement, AbstractButton btn)
	{
		if (skinElement == null)
		{
			btn.setVisible(false);
			return;
		}
		btn.setVisible(true);

		boolean resizable = false;

		// settings
		Element eleSettings = skinElement.getChild("settings");
		if (eleSettings != null)
		{
			try
			{
				// A missing resizable attribute makes getAttribute return null and the call throw;
				// the empty catch keeps resizable false.
				resizable = eleSettings.getAttribute("resizable").getBooleanValue();
			} catch (Exception e)
			{

			}
			if (btn instanceof UMJButton)
			{
				// Stored on the button itself, in addition to being applied to a MigLayout parent
				// further down.
				String componentparams = eleSettings.getAttributeValue("componentparams");
				((UMJButton) btn).setComponentparams(componentparams);
			}
		}

		UMToggleButtonUI buttonui = null;
		if (resizable)
		{
			// Resizable buttons get the stretchable UI, which alone accepts insets, a static area
			// and a margin offset.
			buttonui = new UMStretchableButtonUI();

			if (eleSettings != null)
			{
				// insets
				try
				{
					// parseInsets throws on a missing attribute, because the matcher gets null;
					// the catch then leaves the UI's insets unset.
					Insets insets = HC_Skinning.parseInsets(eleSettings.getAttributeValue("insets"));
					((UMStretchableButtonUI) buttonui).setInsets(insets);
				} catch (Exception e)
				{

				}

				// static
				try
				{
					if (eleSettings.getAttributeValue("static") != null)
					{
						// A static attribute that is not four whitespace-separated integers yields
						// null from parseStaticArea, which is then passed to the UI.
						Rectangle staticArea = HC_Skinning.parseStaticArea(eleSettings.getAttributeValue("static"));
						((UMStretchableButtonUI) buttonui).setStaticArea(staticArea);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

				try
				{
					// The margin goes to the button itself, not the UI, and uses the same "top
					// left bottom right" format.
					String margin = eleSettings.getAttributeValue("margin");
					if (margin != null)
					{
						Insets insets = HC_Skinning.parseInsets(margin);
						if (insets != null)
						{
							btn.setMargin(insets);
						}
					}
				} catch (Exception e)
				{

				}

				try
				{
					// The margin offset is handed only to the stretchable UI.
					String marginoffset = eleSettings.getAttributeValue("marginoffset");
					if (marginoffset != null)
					{
						Insets insets = HC_Skinning.parseInsets(marginoffset);
						if (insets != null)
						{
							((UMStretchableButtonUI) buttonui).setMarginOffset(insets);
						}
					}
				} catch (Exception e)
				{

				}
			}
		} else
		{
			// UMButtonUI is assignable to the UMToggleButtonUI variable, so the image setters
			// below work the same for both branches.
			buttonui = new UMButtonUI();
		}

		Element eleImages = skinElement.getChild("images");
		if (eleImages != null)
		{
			// off/nonpressed
			String s = eleImages.getAttributeValue("off");
			if (s != null)
			{
				buttonui.setIconUrl(getResourceFromSkin(s));
			}

			// on/pressed
			String sOn = eleImages.getAttributeValue("on");
			if (sOn != null)
			{
				buttonui.setPressedUrl(getResourceFromSkin(sOn));
			}

			// selected, falls back to the pressed image
			s = eleImages.getAttributeValue("selected");
			if (s != null)
			{
				buttonui.setSelectedUrl(getResourceFromSkin(s));
			} else
			{
				// If neither selected nor on is given, getResourceFromSkin(null) returns null, so
				// the selected image is cleared.
				buttonui.setSelectedUrl(getResourceFromSkin(sOn));
			}

			// disabled_selected
			s = eleImages.getAttributeValue("disabled_selected");
			if (s != null)
			{
				buttonui.setDisabledSelectedUrl(getResourceFromSkin(s));
			}

			// disabled
			s = eleImages.getAttributeValue("disabled");
			if (s != null)
			{
				buttonui.setDisabledImage(getResourceFromSkin(s));
			}

			// over
			s = eleImages.getAttributeValue("focus");
			if (s != null)
			{
				// Rollover painting is enabled only when a focus image exists; otherwise both the
				// image and rollover are switched off.
				buttonui.setRolloverUrl(getResourceFromSkin(s));
				btn.setRolloverEnabled(true);
			} else
			{
				buttonui.setRolloverUrl(null);
				btn.setRolloverEnabled(false);
			}

		}

		// Layout Manager constraints
		if (btn.getParent() != null)
		{
			if (btn.getParent().getLayout() instanceof MigLayout)
			{
				MigLayout layout = (MigLayout) btn.getParent().getLayout();
				String params = getSettingsML_ComponentParamsFromSkinElement(skinElement);
				if (params != null)
				{
					layout.setComponentConstraints(btn, params);
				}
			}
		}

		// The UI is installed last, after all images have been set on it.
		btn.setUI(buttonui);
	}

	/**
	 * Builds the panel UI from <settings>, <border> and <images>, sets MigLayout constraints on
	 * the panel and its parent, then applies location and opacity; a null skin element hides the
	 * panel.
	 */
	public static void skinJPanel(Element skinElement, JPanel panel)
	{
		String s;

		if (skinElement == null)
		{
			panel.setVisible(false);
			return;
		}
		panel.setVisible(true);

		SkinSettings ss = new SkinSettings();

		boolean resizable = false;

		// get element parts
		Element eleSettings = skinElement.getChild("settings");
		Element eleBorder = skinElement.getChild("border");
		Element eleImages = skinElement.getChild("images");

		// settings
		if (eleSettings != null)
		{
			try
			{
				// Missing or invalid resizable attribute leaves the plain panel UI.
				resizable = eleSettings.getAttribute("resizable").getBooleanValue();
			} catch (Exception e)
			{

			}

			// opaque
			try
			{
				// Kept as a Boolean in the holder so that "not given" (null) can be told apart
				// from false.
				ss.opaque = eleSettings.getAttribute("opaque").getBooleanValue();
			} catch (Exception e)
			{

			}

			// Location is read only when <settings> exists; otherwise the holder's location is
			// applied as it comes from a new SkinSettings.
			ss.location = getSettingsLocationFromSkinElement(skinElement);

		}

		UMPanelUI ui = null;
		if (resizable)
		{
			// resizable can only be true if <settings> exists, so eleSettings is non-null inside
			// this branch.
			ui = new UMStretchablePanelUI();

			// insets
			try
			{
				Insets insets = HC_Skinning.parseInsets(eleSettings.getAttributeValue("insets"));
				((UMStretchablePanelUI) ui).setInsets(insets);
			} catch (Exception e)
			{

			}

			// scalemode
			try
			{
				// A missing <images> child or scalemode attribute throws here and is swallowed, so
				// the scale mode is simply not set.
				int scalemode = eleImages.getAttribute("scalemode").getIntValue();
				((UMStretchablePanelUI) ui).setScaleMode(scalemode);
			} catch (Exception e)
			{

			}

			s = eleSettings.getAttributeValue("componentparams");
			if (s != null)
			{
				ss.componentparams = s;
			}

			// static
			try
			{
				s = eleSettings.getAttributeValue("static");
				if (s != null)
				{
					Rectangle staticArea = HC_Skinning.parseStaticArea(s);
					((UMStretchablePanelUI) ui).setStaticArea(staticArea);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			// minSizeFromImage
			try
			{
				// Whether the panel's minimum size is taken from its images; absent or invalid
				// values are skipped the same way.
				boolean minSizeFromImage = eleImages.getAttribute("minsizefromimage").getBooleanValue();
				((UMStretchablePanelUI) ui).setMinimumSizeFromImages(minSizeFromImage);
			} catch (Exception e)
			{

			}

			// border
			if (eleBorder != null)
			{
				// Border images are only handled for resizable panels; the insets use the
				// whitespace format of parseInsets, not the comma format of
				// getBorderFromSkinElement.
				try
				{
					String borderimgpath = eleBorder.getAttributeValue("img");
					Insets borderInsets = HC_Skinning.parseInsets(eleBorder.getAttributeValue("insets"));
					ui.setBorder(panel, HC_Skinning.getResourceFromSkin(borderimgpath), borderInsets);

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}

		} else
		{
			ui = new UMPanelUI();
		}

		String bg_path = null;

		// images Image
		if (eleImages != null)
		{
			// bg_image
			bg_path = eleImages.getAttributeValue("background");
			// The background image is set for both UI kinds, resolved against the skin archive.
			if (bg_path != null)
			{
				ui.setBgPath(HC_Skinning.getResourceFromSkin(bg_path));
			}
		}

		// set layoutmanager constraints
		if (panel.getLayout() instanceof MigLayout)
		{
			MigLayout layout = (MigLayout) panel.getLayout();
			String layoutParams = getSettingsML_LayoutParamsFromSkinElement(skinElement);
			if (layoutParams != null)
			{
				layout.setLayoutConstraints(layoutParams);

			}
			String columnparams = getSettingsML_ColumnParamsFromSkinElement(skinElement);
			if (columnparams != null)
			{
				layout.setColumnConstraints(columnparams);
			}
			String rowparams = getSettingsML_RowParamsFromSkinElement(skinElement);
			if (rowparams != null)
			{
				layout.setRowConstraints(rowparams);
			}
		}

		// parent components layoutmanager constraints
		if (panel.getParent() != null)
		{
			if (panel.getParent().getLayout() instanceof MigLayout)
			{
				MigLayout layout = (MigLayout) panel.getParent().getLayout();
				String params = getSettingsML_ComponentParamsFromSkinElement(skinElement);
				if (params != null)
				{
					layout.setComponentConstraints(panel, params);
				}
			}
		}

		try
		{

			// A failing UI install is logged with the element name and does not stop location and
			// opacity from being applied.
			panel.setUI(ui);
		} catch (Exception e)
		{
			String msg = String.format("Element: %s", skinElement.getQualifiedName());

			logger.log(Level.WARNING, msg, e);
		}

		HC_Skinning.applyLocation(panel, ss);

		// Applied after setUI, so it is the last opacity change this method makes; with no opaque
		// attribute the panel keeps whatever opacity it has.
		if (ss.opaque != null)
		{
			panel.setOpaque(ss.opaque);
		}
	}

	/**
	 * Reads minsize, prefsize, size and maxsize directly from the element's own attributes (not
	 * from <settings>), each as "width height"; absent attributes leave the holder's field
	 * unchanged.
	 */
	public static void parseSizes(Element skinElement, SkinSettings ss)
	{
		Attribute eleMinSize = skinElement.getAttribute("minsize");
		Attribute elePrefSize = skinElement.getAttribute("prefsize");
		Attribute eleSize = skinElement.getAttribute("size");
		Attribute eleMaxSize = skinElement.getAttribute("maxsize");

		if (eleMinSize != null)
		{
			ss.minSize = parseDimension(eleMinSize.getValue());
		}
		if (elePrefSize != null)
		{
			ss.prefSize = parseDimension(elePrefSize.getValue());
		}
		if (eleSize != null)
		{
			ss.size = parseDimension(eleSize.getValue());
		}
		if (eleMaxSize != null)
		{
			ss.maxSize = parseDimension(eleMaxSize.getValue());
		}
	}

	/**
	 * Parses "top left bottom right" with whitespace between, e.g. "2 4 6 8" gives top 2, left 4,
	 * bottom 6, right 8; any other text gives all-zero insets, and a null string throws from the
	 * matcher.
	 */
	public static Insets parseInsets(String string)
	{
		Insets insets = new Insets(0, 0, 0, 0);

		Pattern p = Pattern.compile("(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)");
		Matcher m = p.matcher(string);

		// matches() requires the whole string, so surrounding spaces or commas make it fall back
		// to zeros.
		if (m.matches())
		{
			try
			{
				insets.top = Integer.valueOf(m.group(1));
				insets.left = Integer.valueOf(m.group(2));
				insets.bottom = Integer.valueOf(m.group(3));
				insets.right = Integer.valueOf(m.group(4));
			} catch (Exception e)
			{
				logger.log(Level.WARNING, "", e);
			}
		}

		return insets;
	}

	/**
	 * Parses "width height" and allows negatives: "120 -1" gives 120x-1; text that does not match
	 * returns -1x-1, the "not given" value used elsewhere.
	 */
	public static Dimension parseDimension(String string)
	{
		Dimension dim = new Dimension(-1, -1);
		Pattern p = Pattern.compile("(-?\\d+)\\s+(-?\\d+)");
		Matcher m = p.matcher(string);

		if (m.matches())
		{
			try
			{
				dim.width = Integer.valueOf(m.group(1));
			} catch (NumberFormatException e)
			{
				logger.log(Level.WARNING, "", e);
			}
			try
			{
				dim.height = Integer.valueOf(m.group(2));
			} catch (NumberFormatException e)
			{
				logger.log(Level.WARNING, "", e);
			}
		}

		return dim;
	}

	/**
	 * Parses "x y width height", e.g. "10 5 30 20"; returns null when the text does not match or a
	 * number overflows int, so callers must allow a null rectangle.
	 */
	public static Rectangle parseStaticArea(String staticArea)
	{
		Rectangle rect = null;

		Pattern p = Pattern.compile("(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)");
		Matcher m = p.matcher(staticArea);
		if (m.matches())
		{
			rect = new Rectangle();
			try
			{
				rect.x = Integer.valueOf(m.group(1));
				rect.y = Integer.valueOf(m.group(2));
				rect.width = Integer.valueOf(m.group(3));
				rect.height = Integer.valueOf(m.group(4));
			} catch (NumberFormatException e)
			{
				logger.log(Level.WARNING, "", e);
				rect = null;
			}
		}

		return rect;
	}

	/**
	 * Same format and result as parseStaticArea.
	 */
	public static Rectangle boundsFromString(String s)
	{
		return parseStaticArea(s);
	}

	/**
	 * Inverse of boundsFromString: Rectangle(10,5,30,20) becomes "10 5 30 20"; only non-negative
	 * values parse back, since the parser accepts digits without a sign.
	 */
	public static String boundsToString(Rectangle bounds)
	{
		if (bounds == null)
		{
			return null;
		}
		return String.format("%d %d %d %d", bounds.x, bounds.y, bounds.width, bounds.height);
	}

	/**
	 * Toggle-button counterpart of skinJButton plus the font and color handling of skinJCheckBox;
	 * a null skin element leaves the button as it is instead of hiding it.
	 */
	public static void skinJToggleButton(Element skinElement, UMJToggleButton btn)
	{
		if (skinElement == null)
		{
			return;
		}

		boolean resizable = false;

		// settings
		Element eleSettings = skinElement.getChild("settings");
		if (eleSettings != null)
		{
			try
			{
				resizable = eleSettings.getAttribute("resizable").getBooleanValue();
			} catch (Exception e)
			{

			}
		}

		UMToggleButtonUI buttonui = null;
		if (resizable)
		{
			buttonui = new UMStretchableButtonUI();

			if (eleSettings != null)
			{
				// insets
				try
				{
					Insets insets = HC_Skinning.parseInsets(eleSettings.getAttributeValue("insets"));
					((UMStretchableButtonUI) buttonui).setInsets(insets);
				} catch (Exception e)
				{

				}

				// static
				try
				{
					if (eleSettings.getAttributeValue("static") != null)
					{
						Rectangle staticArea = HC_Skinning.parseStaticArea(eleSettings.getAttributeValue("static"));
						((UMStretchableButtonUI) buttonui).setStaticArea(staticArea);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}
				if (btn instanceof UMJToggleButton)
				{
					// Component constraints are stored on the button only when the stretchable UI
					// is used and <settings> exists.
					btn.setComponentparams(eleSettings.getAttributeValue("componentparams"));
				}
			}
		} else
		{
			buttonui = new UMToggleButtonUI();
		}

		Element eleImages = skinElement.getChild("images");
		if (eleImages != null)
		{
			// off/nonpressed
			String s = eleImages.getAttributeValue("off");
			if (s != null)
			{
				buttonui.setIconUrl(getResourceFromSkin(s));
			}

			// on/pressed
			String sOn = eleImages.getAttributeValue("on");
			if (sOn != null)
			{
				buttonui.setPressedUrl(getResourceFromSkin(sOn));
			}

			// selected, falls back to the pressed image
			s = eleImages.getAttributeValue("selected");
			if (s != null)
			{
				buttonui.setSelectedUrl(getResourceFromSkin(s));
			} else
			{
				buttonui.setSelectedUrl(getResourceFromSkin(sOn));
			}

			// disabled_selected
			s = eleImages.getAttributeValue("disabled_selected");
			if (s != null)
			{
				buttonui.setDisabledSelectedUrl(getResourceFromSkin(s));
			}

			// disabled
			s = eleImages.getAttributeValue("disabled");
			if (s != null)
			{
				buttonui.setDisabledImage(getResourceFromSkin(s));
			}

			// over
			s = eleImages.getAttributeValue("focus");
			if (s != null)
			{
				buttonui.setRolloverUrl(getResourceFromSkin(s));
				btn.setRolloverEnabled(true);
			} else
			{
				buttonui.setRolloverUrl(null);
				btn.setRolloverEnabled(false);
			}

			// hovered
			s = eleImages.getAttributeValue("on_hover");
			// The on_hover image is used for rollover while selected; without it that image is
			// cleared.
			if (s != null)
			{
				buttonui.setRolloverSelectedUrl(getResourceFromSkin(s));
			} else
			{
				buttonui.setRolloverSelectedUrl(null);
			}

		}

		// Apply skinsettings to button
		btn.setUI(buttonui);

		// Unlike skinJButton, the UI is installed before colors and font are applied, so these
		// settings are the last ones set on the button.
		Color fgcolor = btn.getToggleButtonFGC();
		Color bgcolor = btn.getToggleButtonBGC();
		Color fgcolor_focus = btn.getToggleButtonFGC_focus();
		Color fgcolor_on = btn.getToggleButtonFGC_on();
		Color bgcolor_on = btn.getToggleButtonBGC_on();

		Font font = btn.getFont();

		String s = "";

		// get font
		Element eleFont = skinElement.getChild("font");
		if (eleFont != null)
		{
			// get font-size
			s = eleFont.getAttributeValue("size");

			if (s != null)
			{
				try
				{
					// Same overload choice as in skinJCheckBox: the float value changes the size,
					// the int value below changes the style.
					float fontsize = Float.valueOf(s);
					font = font.deriveFont(fontsize);
				} catch (NumberFormatException e)
				{

				}
			}

			// get style
			s = eleFont.getAttributeValue("style");
			if (s != null)
			{
				try
				{
					int i = Integer.valueOf(s);
					font = font.deriveFont(i);
				} catch (NumberFormatException e)
				{

				}
			}
		}

		Element eleColors = skinElement.getChild("colors");
		if (eleColors != null)
		{
			// colors
			// get bgcolor
			s = eleColors.getAttributeValue("bgcolor");
			if (s != null)
			{
				bgcolor = Color.decode(s);
			}

			// get fgcolor
			s = eleColors.getAttributeValue("fgcolor");
			if (s != null)
			{
				fgcolor = Color.decode(s);
			}

			// focus color
			s = eleColors.getAttributeValue("focus");
			if (s != null)
			{
				fgcolor_focus = Color.decode(s);
			}

			// fgcolor on
			s = eleColors.getAttributeValue("fgcolor_on");
			if (s != null)
			{
				fgcolor_on = Color.decode(s);
			}

			// bgcolor on
			s = eleColors.getAttributeValue("bgcolor_on");
			if (s != null)
			{
				bgcolor_on = Color.decode(s);
			}

		}

		btn.setToggleButtonFGC(fgcolor);
		btn.setToggleButtonBGC(bgcolor);
		btn.setToggleButtonFGC_on(fgcolor_on);
		btn.setToggleButtonBGC_on(bgcolor_on);
		btn.setToggleButtonFGC_focus(fgcolor_focus);

		// apply settings
		btn.setForeground(fgcolor);
		btn.setBackground(bgcolor);

		btn.setFont(font);

		// Parent MigLayout constraints are applied last and only when the button is already inside
		// a MigLayout container.
		if (btn.getParent() != null)
		{
			if (btn.getParent().getLayout() instanceof MigLayout)
			{
				MigLayout layout = (MigLayout) btn.getParent().getLayout();
				String params = getSettingsML_ComponentParamsFromSkinElement(skinElement);
				if (params != null)
				{
					layout.setComponentConstraints(btn, params);
				}
			}
		}
	}

	/**
	 * Builds a MigLayout "height min:pref:max" constraint, leaving -1 parts empty: min 20, size
	 * -1, max 40 give "height 20::40". minSize, size and maxSize must be non-null.
	 */
	public static String getMigLayoutHeightString(SkinSettings ss)
	{
		String result = "height ";
		if (ss.minSize.height != -1)
		{
			result += ss.minSize.height;
		}
		result += ":";
		if (ss.size.height != -1)
		{
			result += ss.size.height;
		}
		result += ":";
		if (ss.maxSize.height != -1)
		{
			result += ss.maxSize.height;
		}
		return result;
	}

	/**
	 * Builds a MigLayout position fragment with a leading space: (5,7) gives " x 5, y 7"; a null
	 * point gives just " ".
	 */
	public static String getMigLayoutLocationString(Point p)
	{
		String result = " ";

		if (p == null)
		{
			return result;
		}

		if (p.x != -1)
		{
			result += "x " + p.x;
		}
		if (p.y != -1)
		{
			result += ", y " + p.y;
		}
		return result;
	}

	/**
	 * Gives the same string as getSettingsML_ComponentParamsFromSkinElement but returns null for a
	 * null element instead of throwing.
	 */
	public static String getMigLayoutComponentConstraints(Element element)
	{

		if (element == null)
		{
			System.out.println(" element null !!!!!!!!!!!!!!!!!!!");
			return null;
		}
		Element settingsElement = element.getChild("settings");

		if (settingsElement == null)
		{
			return null;
		}
		String s = settingsElement.getAttributeValue("componentparams");
		if (s != null)
		{
			return s;
		}
		return null;
	}

	/**
	 * Parses HashMap of (Boolean) visibility values (value=true/false) for corresponding key (key=ModeID)
	 * 
	 * @param element
	 *            should be skin-element with modevisibility sub-element
	 * @return map of attribute name to visibility value
	 */
	public static HashMap<String, Boolean> getElementVisibilityInModes(Element element)
	{
		// Every attribute of <modevisibility> becomes one map entry, e.g. edit="true" view="no"
		// gives {edit=true, view=false}; without that child the map is empty.
		HashMap<String, Boolean> result = new HashMap<String, Boolean>();

		Element modevisibilityElement = JDOM_HC.getSubelementNew(element, "modevisibility");
		if (modevisibilityElement != null)
		{
			List<Attribute> attList = modevisibilityElement.getAttributes();
			for (Attribute attribute : attList)
			{
				String key = attribute.getName();
				Boolean value = true;
				try
				{
					// Boolean.valueOf gives true only for "true" in any letter case and false for
					// any other text, including "yes".
					value = Boolean.valueOf(attribute.getValue());
				} catch (Exception e)
				{
					System.out.println("getElementVisibilityInModes e = " + e);
					value = true;
				}
				if (key != null)
				{
					result.put(key, value);
				}
			}

		}

		return result;
	}
}
