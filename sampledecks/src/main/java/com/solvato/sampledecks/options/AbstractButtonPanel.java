/*
 * Panel with a 7-pixel top and 5-pixel bottom border, painted with a two-line groove at its top.
 */
package com.solvato.sampledecks.options;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AbstractButtonPanel extends JPanel {

   public AbstractButtonPanel() {
         setBorder(BorderFactory.createEmptyBorder(7, 0, 5, 0));
   }

    @Override
   protected void paintComponent(Graphics g) {
       super.paintComponent(g);

       // The first line uses the current color and the white one sits below it; both run from x=5
       // to width-10.
       g.drawLine(5, 1, this.getWidth() - 10, 1);
       g.setColor(Color.white);
       g.drawLine(5, 2, this.getWidth() - 10, 2);


   }


}
