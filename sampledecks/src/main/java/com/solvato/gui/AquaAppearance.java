/*
 * Reads and watches the "Aqua.appearance" client property of Swing components.
 */
package com.solvato.gui;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class AquaAppearance
{
    public static void addAppearanceListener(final JComponent component, final ChangeListener listener)
    {
        // Every change of that property reaches the listener as a ChangeEvent whose source is the
        // property event's source.
        component.addPropertyChangeListener("Aqua.appearance", e -> {
            listener.stateChanged(new ChangeEvent(e.getSource()));
        });
    }
    
    public static boolean isDarkAppearance(final JComponent component)
    {
        if(component == null)
            return false;
        
        final Object appearance = component.getClientProperty("Aqua.appearance");
        if(appearance != null)
        {
            try {
                // The appearance object is probed by reflection for a public no-argument isDark; a
                // failed lookup or call, or a result other than Boolean.TRUE, returns false.
                final Method method = appearance.getClass().getMethod("isDark");
                
                final Object result = method.invoke(appearance);
                return Boolean.TRUE.equals(result);
            }
            catch(final Exception e) {
                return false;
            }
        }
        
        return false;
    }
}
