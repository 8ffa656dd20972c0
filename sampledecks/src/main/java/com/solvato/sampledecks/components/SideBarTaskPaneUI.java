/*
 * Paints side bar task panes as transparent panes whose whole title bar is drawn by the border.
 * TaskPaneBorder reserves a top inset of the title height, draws two separator lines, then paints
 * the title text and icon through a reusable label. It takes its colours from UIManager and
 * AppTheme. ActiveTaskPaneBorder, the border createPaneBorder installs, counts as always
 * highlighted and draws the collapse chevron in the paintBackground hook. getTitleHeight feeds
 * both the inset and every layout calculation in the painting code.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.widgets.ui.ArrowIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.icon.EmptyIcon;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneUI;

/**
 * installDefaults sets titleHeight to 24 before the border is created. The border reads the height
 * through getTitleHeight on every paint and inset query.
 */
public class SideBarTaskPaneUI extends BasicTaskPaneUI {

    /**
     * Method which calculates the title height for the task pane
     * @param c The task pane to calculate the title for
     * @return Returns the height for the title
     */
    @Override
    protected int getTitleHeight(Component c) {
        // Any component that is not a JXTaskPane gets the base height unchanged.
        if (c instanceof JXTaskPane) {
            
            JXTaskPane taskPane = (JXTaskPane) c;
            
            // Determine the font's height
            Font font = taskPane.getFont();
            // Starts from the base height of 24 set in installDefaults.
            int h = titleHeight;
            
            // Fonts installed by the look and feel are ignored. Only a font set by the application
            // can raise the height, for example to 30 if its line height is 30.
            if(font != null && !(font instanceof FontUIResource)) {
                h = Math.max(h, taskPane.getFontMetrics(font).getHeight());
            }
            
            // Check if the icon is higher than the font
            Icon icon = taskPane.getIcon();
            
            if(icon != null) {
                // The icon gets 8 px of padding, so a 20 px icon yields 28, which beats the base
                // of 24.
                h = Math.max(h, icon.getIconHeight() + 8);
            }

            ((JXTaskPane)c).setOpaque(false);
            return h;
        } else {
            return titleHeight;
        }
    }

    @Override
    protected void installDefaults() {
        // The derived font put below is a plain Font, not a FontUIResource, so getTitleHeight
        // counts its metrics.
        titleHeight = 24;
        LookAndFeel.installProperty(group, "opaque", Boolean.FALSE);
        group.setBorder(createPaneBorder());
        ((JComponent)group.getContentPane()).setBorder(createContentPaneBorder());
        // This writes a global default that every task pane installed afterwards picks up: the
        // label font in bold at 11.5 pt.
        UIManager.put("TaskPane.font", UIManager.getFont("Label.font").deriveFont(Font.BOLD, 11.5f));
        LookAndFeel.installColorsAndFont(group, "TaskPane.background", "TaskPane.foreground", "TaskPane.font");
        LookAndFeel.installColorsAndFont((JComponent)group.getContentPane(), "TaskPane.background", "TaskPane.foreground", "TaskPane.font");
        ((JComponent)group.getContentPane()).setOpaque(false);
        group.setOpaque(false);
    }

    @Override
    protected Border createPaneBorder() {
        // Every pane using this UI gets the border that draws the chevron.
        return new ActiveTaskPaneBorder();
    }

    @Override
    protected Border createContentPaneBorder() {
        // Null leaves the content pane with no border.
        return null;
    }

    /**
     * Border that uses the background hook to draw the collapse chevron at the x position it is
     * given.
     */
    final class ActiveTaskPaneBorder extends TaskPaneBorder {

        @Override
        protected final void paintBackground(final JXTaskPane group, Graphics g, int x, int y, int width, int height) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            
            // Antialiasing is on only while the chevron is drawn and is switched off again before
            // returning.
            g.setColor(getTextColor(group));
            g.getColor();
            g.getColor();
            boolean hovering = mouseOver;

            // Call the chevron paint method
            paintChevron(group, g, x);

            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }

        @Override
        protected final boolean isHighlighted() {
            // Always true, so getTextColor returns the hover colour while the mouse is over the
            // title.
            return true;
        }
    }

    /**
     * Draws the whole title area inside the top inset: separator lines, focus rectangle, title
     * label and the background hook.
     */
    protected class TaskPaneBorder implements Border, UIResource {
        private Color titleColor;
        private Color titleOverColor;
        private ArrowIcon collapsedChevron = null;
        private ArrowIcon expandedChevron = null;
        private AntialiasedLabel titleLabel;

        public TaskPaneBorder() {
            
            // Both colours are read once when the border is built, so later UIManager changes do
            // not reach existing borders.
            titleColor = UIManager.getColor("TaskPane.titleForeground");
            titleOverColor = UIManager.getColor("TaskPane.titleOverForeground");

            // Both chevrons use the plain title colour: 6x8 when collapsed, 8x7 when expanded.
            collapsedChevron = new ArrowIcon(1, new Dimension(6, 8), titleColor);
            expandedChevron = new ArrowIcon(2, new Dimension(8, 7), titleColor);

            titleLabel = new AntialiasedLabel();
            titleLabel.setOpaque(false);
            titleLabel.setIconTextGap(8);
        }

        @Override
        public Insets getBorderInsets(Component c) {
            // The top inset equals the title height, so the content starts below the painted
            // title.
            return new Insets(getTitleHeight(c), 0, 0, 0);
        }

        @Override
        public boolean isBorderOpaque() {
            return true;       
        }

        /**
         * Empty hook that subclasses override to draw inside the title area.
         */
        protected void paintBackground(final JXTaskPane group, Graphics g, int x, int y, int width, int height) { }

        /**
         * The hover colour wins only when the border is highlighted and the mouse is over the
         * title. Otherwise an application-set foreground (non-null and not a ColorUIResource) is
         * used, falling back to the title colour.
         */
        protected final Color getTextColor(JXTaskPane pane) {
            if (isHighlighted()) {
                if (!mouseOver) {
                    return (pane.getForeground() == null || pane.getForeground() instanceof ColorUIResource)
                            ? titleColor
                            : pane.getForeground();
                } else {
                    return titleOverColor;
                }
            } else {
                return (pane.getForeground() == null || pane.getForeground() instanceof ColorUIResource)
                        ? titleColor
                        : pane.getForeground();
            }
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            JXTaskPane group = (JXTaskPane) c;
            // getRoundHeight comes from BasicTaskPaneUI. With a title height of 24, iconY is
            // 24/2-2 = 10.
            int iconSize = getTitleHeight(group) - 2 * getRoundHeight();
            int iconX = 0x0a;
            int iconY = (getTitleHeight(group) / 2) - 2;
            int textX = 0x0d;
            // For a pane 200 wide with a title height of 24, the text is 200-24-3 = 173 wide.
            int textWidth = group.getWidth() - getTitleHeight(group) - 3;
            int textHeight = getTitleHeight(group);

            // Right-to-left panes mirror the positions; in the 200-wide example textX becomes
            // 200-13-173 = 14.
            if (!group.getComponentOrientation().isLeftToRight()) {
                iconX = group.getWidth() - 0x0a - iconSize;
                textX = group.getWidth() - 0x0d - textWidth;
            }

            Graphics2D gg = (Graphics2D) g;

            // Paint the line at the top
            gg.setColor(AppTheme.darkMode ? Color.black : AppTheme.paleGray);
            // Two one-pixel lines at y 0 and 1, with colours that depend on AppTheme.darkMode.
            gg.drawLine(0, 0, group.getWidth(), 0);

            gg.setColor(AppTheme.darkMode ? Color.darkGray : AppTheme.paleBackground);
            gg.drawLine(0, 1, group.getWidth(), 1);

            // Paint the background
            paintBackground(group, g, iconX, iconY, iconSize, iconSize);

            Color textColor = getTextColor(group);

            // Paint the focus border
            if (group.hasFocus()) {
                g.setColor(textColor);
                // The dashed rectangle sits 3 px inside the title bar.
                BasicGraphicsUtils.drawDashedRect(
                        g,
                        3, 3,
                        width - 6, getTitleHeight(group) - 6);
            }

            // Paint the text
            int textY = 0x04;

            // Moves the origin so the label paints at 0,0. The translate back at the end must stay
            // paired with this one, or later painting is shifted.
            g.translate(textX, textY);
            this.titleLabel.applyComponentOrientation(group.getComponentOrientation());
            this.titleLabel.setFont(group.getFont());
            this.titleLabel.setText(group.getTitle());
            // EmptyIcon stands in when the pane has no icon, so the label still gets an icon and
            // its 8 px gap.
            this.titleLabel.setIcon(group.getIcon() == null ? new EmptyIcon() : group.getIcon());

            // Expanded panes always use the hover colour for their title, and collapsed panes use
            // the computed text colour.
            if (!group.isCollapsed()) {
                this.titleLabel.setForeground(titleOverColor);
            } else {
                this.titleLabel.setForeground(textColor);
            }

            if (group.getFont() != null && !(group.getFont() instanceof FontUIResource)) {
                this.titleLabel.setFont(group.getFont());
            }

            // The label is not in any container, so its bounds must be set by hand before paint
            // can lay it out.
            this.titleLabel.setBounds(0, 0, textWidth, textHeight);
            this.titleLabel.paint(g);

            g.translate(-textX, -textY);
        }

        /**
         * Paints the chevron for the collapsed or expanded state of the task pane.
         * @param group The task pane represented by the border
         * @param g The graphics component
         * @param iconX The x-position for the chevron
         */
        protected final void paintChevron(final JXTaskPane group, Graphics g, int iconX) {
            // The expanded chevron is drawn 1 px further left. With a title height of 24, an icon
            // 8 px high lands at (24-8)/2+5 = 13.
            Icon icon;

            if (group.isCollapsed()) {
                icon = collapsedChevron;
            } else {
                iconX -= 1;
                icon = expandedChevron;
            }

            int iconY = (getTitleHeight(group) - icon.getIconHeight()) / 2 + 5;

            icon.paintIcon(group, g, iconX, iconY);

        }

        /**
         * Not highlighted by default, so hovering does not change the colour.
         */
        protected boolean isHighlighted() {
            return false;
        }
    }
}
