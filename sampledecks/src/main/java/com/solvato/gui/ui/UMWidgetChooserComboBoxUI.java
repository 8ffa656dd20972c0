/*
 * Restyles a JComboBox as a single header toggle button laid out by MigLayout, with a dark
 * background, white text, and a popup list coloured from an arrow button. installUI runs layout,
 * defaults, components, listeners and keyboard actions in that order, so the buttons exist before
 * listeners are attached to them. Clicking the toggle button selects it and activates an
 * ActivatingComboBox. A right click or the arrow button opens the popup. A "comboboxActivated"
 * property change keeps the toggle's selection and text colour in step.
 */
package com.solvato.gui.ui;

import com.solvato.gui.components.ActivatingComboBox;
import com.solvato.main.view.swingcomponents.UMJButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.painter.TextPainter;

public class UMWidgetChooserComboBoxUI extends BasicComboBoxUI {

    private TextPainter textPainter;

    private Color backgroundColor = new Color(0x545454);

    private JButton dialogButton;

    /**
     * Read by the arrow button's ArrowButtonUI each time that button refreshes its UI, as both the
     * arrow colour and the rollover fill.
     */
    Color arrowColor = new Color(0x666666);

    /**
     * Created in installComponents and added as the one child this UI puts into the combo box; the
     * listeners keep its selection in step with activation.
     */
    JToggleButton toggleButton;

    /**
     * Creates a new instance of UMWidgetChooserComboBoxUI.
     * 
     * @see BasicComboBoxUI
     */
    public UMWidgetChooserComboBoxUI() {
        textPainter = new TextPainter();
        textPainter.setFillPaint(Color.white);
    }

    /** {@inheritDoc} */
    @Override
    public void installUI(final JComponent c) {
        // Non-combo components are ignored, leaving comboBox unset. The layout must be installed
        // before installComponents adds the toggle button with a MigLayout constraint.
        if (c instanceof JComboBox) {
            comboBox = (JComboBox) c;

            comboBox.setOpaque(true);
            comboBox.setLayout(createLayoutManager());
            installDefaults();
            installComponents();
            installListeners();
            installKeyboardActions();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void installDefaults() {
        comboBox.setForeground(Color.white);
        comboBox.setBackground(backgroundColor);
        if (comboBox instanceof ActivatingComboBox) {
            ActivatingComboBox activx = (ActivatingComboBox) comboBox;
            Color actBg = new Color(0xEBBC00);
        }
        // This runs after installUI's setOpaque(true), so the combo box ends up non-opaque.
        comboBox.setOpaque(false);

    }

    /** {@inheritDoc} */
    @Override
    protected ComboPopup createPopup() {
        return super.createPopup();
    }

    /** {@inheritDoc} */
    @Override
    public void paintCurrentValueBackground(final Graphics graphics, final Rectangle bounds, final boolean hasFocus) {
        Graphics2D g2 = (Graphics2D) graphics;
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getMinimumSize(final JComponent c) {
        // Returning null makes JComponent fall back to its layout manager, so MigLayout sizes the
        // combo box from its child; the maximum and preferred sizes below work the same way.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getMaximumSize(final JComponent c) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void paint(final Graphics graphics, final JComponent comp) {
        Graphics2D g2 = (Graphics2D) graphics;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        boolean activated = false;
        if (comp instanceof ActivatingComboBox) {
            ActivatingComboBox actComboBox = (ActivatingComboBox) comp;
            activated = actComboBox.activated;
        }
    }

    @Override
    protected void installComponents() {
        // The arrow button is created but not added to the combo box. It still supplies the list
        // colours below, and it later gets an action listener and configureArrowButton.
        arrowButton = this.createArrowButton();

        toggleButton = new HeaderToggleButton(this);
        dialogButton = new UMJButton();

        comboBox.add(toggleButton, "grow");

        // The popup must exist before listBox can be taken from it and before configureArrowButton
        // runs at the end of installListeners.
        popup = createPopup();
        listBox = popup.getList();
        // The list takes the arrow button's background, with a darker shade for the selected row,
        // and its foreground for all text.
        Color bg = arrowButton.getBackground();
        listBox.setBackground(bg);
        listBox.setSelectionBackground(bg.darker());
        Color borderColor = arrowButton.getForeground();
        listBox.setForeground(borderColor);
        listBox.setSelectionForeground(borderColor);

        comboBox.setRenderer(createRenderer());
        comboBox.setEditor(createEditor());
        // Keeps the editor component in the base class's field; this UI does not add it to the
        // combo box.
        editor = comboBox.getEditor().getEditorComponent();

        comboBox.revalidate();
    }

    void firePopupVisibleChanged(boolean visible) {
        // Fires with the popup's current visibility as the old value and true as the new one. A
        // boolean change event is dropped when both values are equal, so listeners hear it only
        // while the popup is hidden.
        comboBox.firePropertyChange("configDialogChanged", isPopupVisible(comboBox), true);
    }

    /** {@inheritDoc} */
    @Override
    protected JButton createArrowButton() {
        // updateUI runs from the JButton constructor and on every look-and-feel change, each time
        // installing a fresh ArrowButtonUI with a 12 by 8 arrow.
        JButton b = new JButton() {
            @Override
            public void updateUI() {
                ArrowButtonUI ui = new ArrowButtonUI(true, new Dimension(12, 8), arrowColor,
                        new Color(0xBBBBBB), 1f);
                this.setUI(ui);
            }
        };
        // Rollover must be on, or the model never reports isRollover and ArrowButtonUI never
        // paints its highlighted state.
        b.setRolloverEnabled(true);
        return b;
    };

    /** {@inheritDoc} */
    @Override
    public Dimension getPreferredSize(final JComponent c) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected LayoutManager createLayoutManager() {
        // One fill-and-grow column and one row with no insets or gaps, so the toggle button fills
        // the whole combo box.
        return new MigLayout("hidemode 2, insets 0 0 0 0,fill, gap 0 0 0", "[fill,grow]", "[]");
    }

    /** {@inheritDoc} */
    @Override
    protected void installListeners() {
        // Base listeners come first. The extra listeners below use toggleButton, dialogButton and
        // arrowButton, which installComponents must already have created.
        propertyChangeListener = createPropertyChangeListener();
        comboBox.addPropertyChangeListener(propertyChangeListener);
        comboBox.addPropertyChangeListener("comboboxActivated", new PropertyChangeListener() {
            @Override
            public void propertyChange(final PropertyChangeEvent evt) {
                // The new value is unboxed, so a property fired with a null value throws here.
                boolean activated = (Boolean) evt.getNewValue();
                toggleButton.setSelected(activated);
                if (activated) {
                    toggleButton.setForeground(Color.yellow);
                } else {
                    toggleButton.setForeground(Color.white);
                }
            }
        });
        focusListener = createFocusListener();
        comboBox.addFocusListener(focusListener);

        itemListener = createItemListener();
        comboBox.addItemListener(itemListener);

        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                int x = e.getStateChange();
            }
        });

        // The key listener is attached only to the toggle button, not to the combo box.
        keyListener = createKeyListener();

        dialogButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                firePopupVisibleChanged(true);
            }
        });

        arrowButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                openPopup();
            }
        });

        toggleButton.addKeyListener(keyListener);
        toggleButton.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                // A right click opens the popup and consumes the event without selecting or
                // activating anything.
                if (SwingUtilities.isRightMouseButton(e)) {
                    openPopup();
                    e.consume();
                    return;
                }
                // Any other click selects the toggle, moves focus to the combo box and, for an
                // ActivatingComboBox, activates it.
                toggleButton.setSelected(true);
                comboBox.requestFocus();
                if (comboBox instanceof ActivatingComboBox) {
                    ((ActivatingComboBox) comboBox).activate(true);
                }
            }
        });

        listDataListener = createListDataListener();
        comboBox.getModel().addListDataListener(listDataListener);
        // Runs last, after the popup and the arrow button both exist.
        configureArrowButton();
    }

    void openPopup() {
        setPopupVisible(comboBox, true);
    }

}
