/*
 * Hides MigLayout components with hide mode 2 when their grid column becomes narrower than their
 * preferred width, and shows them again once the root grows. useComponentHideMode must run first,
 * because it stores the layout and the root and registers this listener. On each resize the code
 * reads grid positions and column sizes through IDEUtil and parses each component's string
 * constraint. A map records the root width at which a component was hidden.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;

import javax.swing.JComponent;

import net.miginfocom.layout.CC;
import net.miginfocom.layout.ConstraintParser;
import net.miginfocom.layout.IDEUtil;
import net.miginfocom.layout.LayoutUtil;
import net.miginfocom.swing.MigLayout;

public class MigLayoutComponentHideMode implements ComponentListener
{
    private MigLayout migLayout;
    private Container root;
    private boolean visibleChange = true;
    private HashMap <Component, Integer> migLayoutHideMap = null;
    @Override
    public void componentResized(ComponentEvent e)
    {
        // Design-time mode is switched on in general (null container), so that IDEUtil reports
        // grid data.
        LayoutUtil.setDesignTime(null, true);
        HashMap <Object, int[]> map = IDEUtil.getGridPositions(root);
        int[][] sizes;

        if ((sizes = IDEUtil.getColumnSizes(root)) != null && map != null)
        {
            int w = root.getWidth();
            int[] columnIndexes = sizes[0];
            int[] cellSizes = sizes[1];

            for (Object key : map.keySet())
            {
                // Each key is cast to JComponent, so any other component type in the grid throws
                // ClassCastException.
                JComponent comp = (JComponent) key;

                Object cc;
                CC cc1;
                int hideMode;
                // hide mode 2: components that no longer fit their cell are hidden until the root grows again
                if ((cc = migLayout.getComponentConstraints(comp)) instanceof String &&  (hideMode = (cc1 = ConstraintParser.parseComponentConstraint((String)cc)).getHideMode()) == 2)
                {
                    int[] cellPos;
                    int cellIndex;
                    // The column index is doubled plus one to index cellSizes; e.g. cellPos[0] = 2
                    // reads cellSizes[5].
                    int sizesIndex = ((cellIndex = (cellPos = map.get(comp))[0]) << 1)+1;
                    int cellSize = cellSizes[sizesIndex];
                    Dimension pref = comp.getPreferredSize();

                    if (cellSize < pref.getWidth())
                    {
                        comp.setVisible(false);

                        // One flag serves every component, so only the first hide after a reshow
                        // records the root width.
                        if (visibleChange)
                        {
                            if (migLayoutHideMap == null) migLayoutHideMap = new HashMap<Component, Integer>();
                            migLayoutHideMap.put(comp, root.getWidth());
                            visibleChange = false;
                        }
                    }

                    Integer rootW = null;
                    // Until the first hide the map is null; the swallowed exception leaves rootW
                    // null, so nothing is reshown.
                    try {rootW = migLayoutHideMap.get(comp);} catch (Exception e1) {}

                    // A component is shown again only when the root is strictly wider than when it
                    // was hidden, and its entry stays in the map.
                    if (rootW!=null && w>rootW)
                    {
                        comp.setVisible(true);
                        visibleChange = true;
                    }
                }
            }
        }
    }

    @Override
    public void componentMoved(ComponentEvent componentEvent)
    {

    }

    @Override
    public void componentShown(ComponentEvent componentEvent)
    {

    }

    @Override
    public void componentHidden(ComponentEvent componentEvent)
    {

    }
    public void useComponentHideMode(MigLayout migLayout, Container root) {
        this.migLayout = migLayout;
        this.root = root;
        root.addComponentListener(this);
    }
}
