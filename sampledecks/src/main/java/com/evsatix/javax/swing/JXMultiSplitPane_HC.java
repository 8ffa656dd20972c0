/*
 * Saves and restores the layout of a SwingX JXMultiSplitPane in three string formats, and can
 * re-space a layout evenly. serializeState and restoreState pair as an XML dump of the whole
 * layout model. serializeStateAbsoluteUM and restoreStateAbsUM pair as "w,h" sizes of the root
 * split's leaf components joined by "|". serializeStateRelative and restoreStateRelativeUM pair as
 * the root size followed by the "x,y,w,h" bounds of every visible leaf in depth-first order,
 * scaled to the new root size on restore. validateSplitpane runs calcNewBounds, which divides each
 * split's space equally among its children, and then installs the model again.
 */
package com.evsatix.javax.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.MultiSplitLayout;

/**
 *  Helpers to save, restore and validate the layout state of a SwingX JXMultiSplitPane.
 */

public class JXMultiSplitPane_HC
{

  /**
   * Width and height as doubles, read from the root entry of the relative format; toString gives
   * "w/h".
   */
  public static class DimensionDouble {
    public double width;
    public double height;

    public String toString(){
      return width +"/"+height;
    }
  }

// ================================================================================
//  FIELDS
//==================================================================================

  private static Logger logger = Logger.getLogger(JXMultiSplitPane_HC.class.getName());

// ================================================================================
//  RESTORING STATE
//==================================================================================


  public static boolean restoreStateAbsUM(JXMultiSplitPane msp, String serialState)
  {
    // A null state returns false and changes nothing.
    if (serialState==null) return false;
    serialState = serialState.trim();

    // Einzelkomponenten in ihrer Größe belassen
    msp.getMultiSplitLayout().setFloatingDividers(true);

    // Entries are matched to the root split's Leaf children by position. The index advances for
    // every leaf, including one with no component, so entries line up with leaves rather than with
    // components.
    String[] comps =  serialState.split("\\|");

    // Only a Split root is resized; any other model is just revalidated, and the method still
    // returns true.
    MultiSplitLayout.Node rootNode = msp.getMultiSplitLayout().getModel();
    ArrayList<MultiSplitLayout.Node> adjustingNodes = null;

    // Freier Platz wird auf die Nodes mit der Größe -1,-1 aufgeteilt
    //
    int freePixelX = 0;
    int freePixelY = 0;
    boolean rowLayout = true;

    if (rootNode instanceof MultiSplitLayout.Split)
    {
       MultiSplitLayout.Split root = (MultiSplitLayout.Split) rootNode;
       rowLayout = root.isRowLayout();

       List<MultiSplitLayout.Node> children = root.getChildren();

       int leafs = 0;
       Dimension cdim = null;
       for(MultiSplitLayout.Node node: children)
       {
         if (node instanceof MultiSplitLayout.Leaf)
         {
           Component c = msp.getMultiSplitLayout().getComponentForNode(node);

           // Wir setzen die absoluten Leaf-Größen der unteren Ebene.
           //
           if (c!=null)
           {
             if (leafs<comps.length)
             {
               String serialDim =  comps[leafs];
               cdim = Component_HC.parseDimension( serialDim );

               if (cdim!=null){

                 // Fixed sizes and divider extents along the split's axis add up to the space
                 // already taken: width counts for a row layout, height for a column layout.
                 if (rowLayout && cdim.width>=0){
                   freePixelX += cdim.width;
                 }
                 if (!rowLayout && cdim.height>=0){
                   freePixelY += cdim.height;
                 }

                 // A negative width or height marks a leaf that shares the remaining space; the
                 // size set just below is overwritten later.
                 if (cdim.width<0  || cdim.height<0){
                   // Sammle die floating Teile -> die -1 Werte, um dort die Breite aufzuteilen.
                   //
                   if (adjustingNodes==null){
                     adjustingNodes = new ArrayList();
                   }
                   adjustingNodes.add(node);
                 }

                 c.setPreferredSize( cdim );
                 c.setSize( cdim );
               }
             }
           }
           leafs++;

         }
         else if (node instanceof MultiSplitLayout.Divider)
         {
           MultiSplitLayout.Divider d =(MultiSplitLayout.Divider) node;

           if (rowLayout) freePixelX += d.getBounds().width;
           else freePixelY += d.getBounds().height;

         }
       }
    }

    // Nun kümmern wir uns um die floatings Leaf ohne definierte Größe:
    //
    if (adjustingNodes!=null && adjustingNodes.size()>0){

      // The remaining space is split evenly along the axis, and each floating leaf gets the full
      // pane extent across it. Example: a row layout 800 wide with entries "200,300|-1,-1|-1,-1"
      // and two 5-pixel dividers takes 210, so each floating leaf becomes (800-210)/2 = 295 wide
      // and as tall as the pane.
      int cellX = (msp.getWidth()  - freePixelX) / (rowLayout ? adjustingNodes.size() : 1);
      int cellY = (msp.getHeight() - freePixelY) / (rowLayout ? 1 : adjustingNodes.size());


      for (MultiSplitLayout.Node node: adjustingNodes)
      {
        if (node instanceof MultiSplitLayout.Leaf)
        {
          Component c = msp.getMultiSplitLayout().getComponentForNode(node);
          c.setPreferredSize( new Dimension(cellX, cellY) );
          c.setSize( c.getPreferredSize() );
        }
      }
    }

    msp.revalidate();
    return true;
  }


  /**
   * Default restore; reads the XML that serializeState writes.
   */
  public static boolean restoreState(JXMultiSplitPane msp, String serialState)
  {
    return restoreStateAbsoluteSwingX( msp, serialState );
  }


  /**
   * Restores MultiSplitPane state.
   * Dies geht nur, wenn MSP die initiale Größe hat, die beim Speichern vorgegeben wurde.
   * Sonst wird der Dividerplatz nicht richtig geteilt.
   * Dies tut es jedoch, wenn die Fenstergröße übernommen wird.
   * (Je höher die Ebene (Split), umso wichtiger ist dies).
   *
   * @param msp JXMultiSplitPane
   * @param serialState String
   */
  public static boolean restoreStateAbsoluteSwingX(JXMultiSplitPane msp, String serialState)
  {
    int numLeafs = 0;

    try
    {
      // getBytes uses the platform charset, matching baos.toString in
      // serializeStateAbsoluteSwingX.
      ByteArrayInputStream bais = new ByteArrayInputStream( serialState.getBytes() );

      XMLDecoder d = new XMLDecoder(new BufferedInputStream(bais));

      MultiSplitLayout.Node n = (MultiSplitLayout.Node) d.readObject();

      // The decoded node replaces the whole layout model, including the stored bounds of every
      // node.
      msp.setModel(n);
      // With floating dividers off, the layout keeps the decoded bounds instead of re-spacing
      // them.
      msp.getMultiSplitLayout().setFloatingDividers(false);
      d.close();

      return true;
    }
    catch (Exception ex)
    {
      String error = ex.toString();
      // Any failure returns false, including a null state or a decoded object that is not a Node;
      // the finally block revalidates either way.
      return false;
    }
    finally
    {
      msp.revalidate();
    }
  }


  /**
   * Mithilfe Umrechnung der Proportionen.
   *
   * @param msp JXMultiSplitPane
   * @param serialState String
   */
  public static boolean restoreStateRelativeUM(JXMultiSplitPane msp, String serialState)
  {
    try
    {
      msp.getMultiSplitLayout().setFloatingDividers(true);

      MultiSplitLayout.Node root = msp.getMultiSplitLayout().getModel();

      if (root instanceof MultiSplitLayout.Split)
      {
        MultiSplitLayout.Split split = (MultiSplitLayout.Split) root;

        // Rootpane
        Dimension newSplitSize = split.getBounds().getSize();

        String stateInfo = serialState;

        String[] rootEbenen =  stateInfo.split("\\|");

        // The first entry is the root split's size at save time, and each scale factor is the new
        // size over the old one. Example: saved "1000.0,600.0" with the root now 800x600 gives
        // xFactor 0.8 and yFactor 1.0.
        DimensionDouble oldSplitSize = parseDimension(rootEbenen[0]);
        double xFactor = newSplitSize.width/ oldSplitSize.width;
        double yFactor = newSplitSize.height/ oldSplitSize.height;

        // Leaf entries start at index 1, right after the root size.
        _restoreStateRelativeUM(msp, split, serialState, 1, xFactor, yFactor);

      }

      msp.revalidate();

      // After revalidation, the root bounds become the pane's preferred size.
      Dimension d = root.getBounds().getSize();
      msp.setPreferredSize(d);


      return true;
    }
    catch (Exception ex)
    {
      // Any failure, such as a missing or malformed root entry, returns false.
      return false;
    }
  }


  /**
   * Recursive step. level is the index of the first entry that belongs to this split, and the
   * index advances once per visible leaf, in the same order serializeStateRelative writes them.
   */
  public static boolean _restoreStateRelativeUM(JXMultiSplitPane msp, MultiSplitLayout.Split split, String serialState, int level, double xFactor, double yFactor)
  {
    String[] rootEbenen =  null;

    if (serialState==null) return false;
    serialState = serialState.trim();

    String[] comps =  serialState.split("\\|");

    rootEbenen = comps;

    Object ptr = null;
    int freePixelX = 0;
    int freePixelY = 0;

    List<MultiSplitLayout.Node> children = split.getChildren();

    int leafs = level;

    // Size Leafs, remember freePixels and recurs rekursive Splits
    for(MultiSplitLayout.Node node: children)
    {
      if (node instanceof MultiSplitLayout.Leaf)
      {
        MultiSplitLayout.Leaf leaf = (MultiSplitLayout.Leaf) node;
        Component c = msp.getMultiSplitLayout().getComponentForNode(node);

        if (c!=null)
        {
          // If the entries run out before the leaves do, the remaining leaves keep their bounds.
          if (leafs>=rootEbenen.length) continue;
          String stateDim =  rootEbenen[leafs];
          BoundsDouble newBounds = parseBounds(stateDim);
          // A "-1,-1" entry has only two numbers, so parseBounds returns null and that leaf keeps
          // its current bounds.
          if (newBounds!=null && !(newBounds.width<0) && !(newBounds.height<0))
          {
            // Umrechnen
            //
            int x = (int)(newBounds.x*xFactor);
            int y = (int)(newBounds.y*yFactor);

            int w = (int)(newBounds.width*xFactor);
            int h = (int)(newBounds.height*yFactor);

            if (leaf.isVisible())
            {
              leaf.setBounds( new Rectangle(x, y, w, h) );
              Dimension dim = new Dimension( w, h  );
              c.setPreferredSize( dim );
              c.setSize( dim );
            }
          }
        }

        // Hidden leaves use no entry, matching the serializer, which leaves them out.
        if (leaf.isVisible()) leafs++;

      }
      else if (node instanceof MultiSplitLayout.Divider)
      {
        MultiSplitLayout.Divider d =(MultiSplitLayout.Divider) node;

        freePixelX += d.getBounds().width;
        freePixelY += d.getBounds().height;

      }

      else if (node instanceof MultiSplitLayout.Split) {

        MultiSplitLayout.Split splitContainer = (MultiSplitLayout.Split) node;

        // The nested split reads from the current index; afterwards the index skips all of its
        // visible leaves, so the next sibling continues after them.
        _restoreStateRelativeUM(msp, splitContainer, serialState, leafs, xFactor, yFactor);
        leafs += countVisibleLeafs(splitContainer);
      }
    }

    return true;
  }


  /**
   * Counts visible leaves in this split and in all nested splits; dividers are not counted.
   */
  private static int countVisibleLeafs(MultiSplitLayout.Split split)
  {
    int count = 0;
    for (MultiSplitLayout.Node node: split.getChildren())
    {
      if (node instanceof MultiSplitLayout.Leaf)
      {
        if (((MultiSplitLayout.Leaf) node).isVisible()) count++;
      }
      else if (node instanceof MultiSplitLayout.Split)
      {
        count += countVisibleLeafs((MultiSplitLayout.Split) node);
      }
    }
    return count;
  }


  /**
   * Needs four comma-separated numbers "x,y,w,h"; fewer numbers, or one that does not parse,
   * yields null instead of an exception.
   */
  public static BoundsDouble parseBounds(String stateInfo)
  {
    if (stateInfo==null) return null;
    String[] coords = stateInfo.split(",");
    BoundsDouble bounds = new BoundsDouble();
    try
    {
      bounds.x      = Double.valueOf(coords[0]);
      bounds.y      = Double.valueOf(coords[1]);
      bounds.width  = Double.valueOf(coords[2]);
      bounds.height = Double.valueOf(coords[3]);
    }
    catch (Exception e)
    {
      bounds = null;
    }
    return bounds;
  }


  /**
   * Needs two comma-separated numbers "w,h"; otherwise returns null.
   */
  public static DimensionDouble parseDimension(String stateInfo)
  {
    if (stateInfo==null) return null;
    String[] coords = stateInfo.split(",");
    DimensionDouble dim = new DimensionDouble();
    try
    {
      dim.width  = Double.valueOf(coords[0]);
      dim.height = Double.valueOf(coords[1]);
    }
    catch (Exception e)
    {
      dim = null;
    }
    return dim;
  }

// ================================================================================
//  SAVING STATE
//==================================================================================

  public static class BoundsDouble
  {
    /**
     * Leaf bounds as read by parseBounds, in saved pixels before scaling.
     */
    public double x;
    public double y;
    public double width;
    public double height;


  }


  public static String serializeState(JXMultiSplitPane msp)
  {
    // Default save; writes the XML form that restoreState reads back.
    return serializeStateAbsoluteSwingX( msp );
  }


  /**
   * Serialize MultiSplitPane state.
   * Diese Methode ist nur dann einsetzbar, wenn man nur einen Zustand anspeichert und nur diesen auch restored.
   * Da die Speichermethode nur absolute Koordinaten vermerkt, die vorgehen per "Scaling" ermittelten Werte
   * beim Restore berücksichtigen sie nicht.
   * Ein Master-Detail Layout würde sich aber nicht umkonfigurieren lassen.
   *
   * @param msp JXMultiSplitPane
   * @return String
   */
  public static String serializeStateAbsoluteSwingX(JXMultiSplitPane msp)
  {
    // The whole model tree is encoded, so nested splits, dividers and all bounds are captured as
    // one object graph.
    MultiSplitLayout.Node n = msp.getMultiSplitLayout().getModel();

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    XMLEncoder e = new XMLEncoder( new BufferedOutputStream(baos) );

    e.writeObject(n);
    // Closing flushes the buffered stream; baos is complete only after this.
    e.close();

    return baos.toString();
  }


  /**
   * Serialize MultiSplitPane state relative to Root.
   * Backets "|" seperated.
   * @param msp JXMultiSplitPane
   * @param optionalMaxSizeNote nodes stored as "-1,-1"
   * @return String
   */
  public static String serializeStateRelative(JXMultiSplitPane msp, MultiSplitLayout.Node... optionalMaxSizeNote)
  {
    String rootState = "";
    try
    {
      if (msp == null) return null;
      MultiSplitLayout.Node root = msp.getMultiSplitLayout().getModel();

      if (root instanceof MultiSplitLayout.Split)
      {
        MultiSplitLayout.Split rootSplit =  (MultiSplitLayout.Split) root;
        double w = rootSplit.getBounds().width;
        double h = rootSplit.getBounds().height;
        // The root size comes first, so a row root 800x600 with two leaves gives something like
        // "800.0,600.0|0,0,395,600|405,0,395,600".
        rootState+= w+","+h;

        rootState += _serializeStateRelative(rootSplit, optionalMaxSizeNote);
      }

      if (rootState!=null && rootState.startsWith("|"))
      {
        rootState = rootState.substring(1);
      }

    }
    catch (Exception e)
    {
      // Errors are logged, and the string built so far is returned.
      logger.log(Level.WARNING, "", e);
    }

    return rootState;
  }


  /**
   * Save SizeStates of All leafs of a Split.
   *
   * @param split MultiSplitLayout.Split
   * @param optionalMaxSizeNode nodes stored as "-1,-1"
   */
  private static String _serializeStateRelative(MultiSplitLayout.Split split, MultiSplitLayout.Node... optionalMaxSizeNode)
  {
    String state = "";

    // Leaves in this list are written as "-1,-1" instead of their bounds; membership is tested
    // with equals.
    List<MultiSplitLayout.Node> noteFullSize = Arrays.asList(optionalMaxSizeNode);

    List<MultiSplitLayout.Node> children = split.getChildren();

    if (children==null){
      return state;
    }
    MultiSplitLayout.Node node;
    Iterator iterator;

    for(iterator=children.iterator();iterator.hasNext();)
    {
      node = (MultiSplitLayout.Node)iterator.next();

      if (node instanceof MultiSplitLayout.Leaf)
      {
        MultiSplitLayout.Leaf leaf = (MultiSplitLayout.Leaf) node;


        // Hidden leaves are left out entirely; the restore matches this by not counting them.
        if (leaf.isVisible())
        {
          if (noteFullSize!=null && noteFullSize.contains(node))
          {
            // Der übergebene Max-Size Node wird nicht gespeichert,
            // da der Restorevorgang nur für fixe Modi gedacht ist.
            //
            // Beim Restore muss Split dann kalkulieren (rootw-verkleinung)/freeleafs.
            state += "|-1,-1";
          }
          else
          {
            state += String.format("|%d,%d,%d,%d", leaf.getBounds().x, leaf.getBounds().y, leaf.getBounds().width, leaf.getBounds().height);
          }
        }
      }
      else if (node instanceof MultiSplitLayout.Divider)
      {
        MultiSplitLayout.Divider divider = (MultiSplitLayout.Divider) node;
      }

      else if (node instanceof MultiSplitLayout.Split) {
        MultiSplitLayout.Split split2 = (MultiSplitLayout.Split) node;
        // Nested splits are written in place, so leaves appear depth-first in child order.
        state += _serializeStateRelative(split2, optionalMaxSizeNode);

      }
    }

    return state;
  }


  /**
   * Serialize MultiSplitPane state.
   * Funktioniert nur, wenn MSP die initiale Größe hat, die beim Speichern vorgegeben wurde.
   *
   * @param msp JXMultiSplitPane
   * @return String
   */
  public static String serializeStateAbsoluteUM(JXMultiSplitPane msp, MultiSplitLayout.Node... optionalMaxSizeNote)
  {
    // Only the root split's direct Leaf children are saved, using their components' current sizes;
    // nested splits are not written.
    List<MultiSplitLayout.Node> noteFullSize = Arrays.asList(optionalMaxSizeNote);

    if(msp==null) return null;
    String state = "";

    MultiSplitLayout.Node root = msp.getMultiSplitLayout().getModel();

    if (root instanceof MultiSplitLayout.Split)
    {
      MultiSplitLayout.Split rootSplit =  (MultiSplitLayout.Split) root;

      List<MultiSplitLayout.Node> children  = rootSplit.getChildren();

      if (children==null){
        return null;
      }

      for(MultiSplitLayout.Node node: children)
      {
        if (node instanceof MultiSplitLayout.Leaf)
        {
          Component c = msp.getMultiSplitLayout().getComponentForNode(node);

          // A leaf without a component is skipped and writes no entry.
          if (c==null) continue;

          if (c!=null)
          {
            if (noteFullSize!=null && noteFullSize.contains(node))
            {
              // Der übergebene Max-Size Node wird nicht gespeichert,
              // da der Restorevorgang nur für fixe Modi gedacht ist.
              //
              // Beim Restore muss Split dann kalkulieren (rootw-verkleinung)/freeleafs.
              state += "|-1,-1";
            }
            else
            {
              Dimension dim = c.getSize();
              state += "|"+dim.width+","+dim.height;
            }
          }

        }
      }
    }

    // Strips the separator before the first entry, so "|200,300|-1,-1" becomes "200,300|-1,-1".
    if (state!=null && state.startsWith("|"))
    {
      state = state.substring(1);
    }

    return state;
  }


// ================================================================================
//  VALIDATE
//==================================================================================

  public static boolean validateSplitpane( JXMultiSplitPane msp )
  {
    boolean result = false;
    Object ptr = null;

    try
    {
      // The model root must be a Split, otherwise the cast fails and false is returned.
      MultiSplitLayout.Node m = msp.getMultiSplitLayout().getModel();
      calcNewBounds((MultiSplitLayout.Split) m);
      // The recalculated model is installed again, and floating dividers are switched off so the
      // layout keeps the new bounds instead of re-spacing them.
      msp.setModel(m);

      msp.getMultiSplitLayout().setFloatingDividers(false);
      result = true;
    }
    catch (Exception ex)
    {
      String error = ex.toString();
      // Any failure returns false; the finally block revalidates the pane either way.
      result = false;
    }
    finally
    {
      msp.revalidate();
    }
    return result;
  }


  public static void calcNewBounds(MultiSplitLayout.Split s)
  {
    boolean isHorizontal = true;
    int dividerSizeSumActual = 0;
    int dividerSizeSumActualY = 0;
    int numComps = 0;

    List children  = s.getChildren();




    isHorizontal = s.isRowLayout();
    int totalSizeX = 0; // imAktuellen Split
    int totalSizeY = 0;

    // First pass over the children. Vertical dividers add to the horizontal divider total and the
    // others add to the vertical total. Every non-divider child counts as a component, and the
    // widths and heights of all children are summed.
    for(Iterator iterator = children.iterator(); iterator.hasNext();)
    {
      MultiSplitLayout.Node node = (MultiSplitLayout.Node)iterator.next();

      if(node instanceof MultiSplitLayout.Divider)
      {
        MultiSplitLayout.Divider divider = (MultiSplitLayout.Divider)node;

        if(divider.isVertical())
        {
          dividerSizeSumActual += (int)divider.getBounds().getWidth();
        }
        else
        {
          dividerSizeSumActualY += (int)divider.getBounds().getHeight();
        }
      }
      else
      {
        numComps++;
      }

      totalSizeX += node.getBounds().width;
      totalSizeY += node.getBounds().height;


    }



    int maxX = s.getBounds().width;
    int maxY = s.getBounds().height;


    // If the children already fill the split along its axis, nothing changes, and nested splits
    // are not visited. A split with only dividers is also left alone.
    if (maxX==totalSizeX && isHorizontal){
      return;
    }
    else if (maxY==totalSizeY && !isHorizontal){
      return;
    }
    else if (numComps==0)
    {
      return; // keine Anpassung:
    }



    // Each component gets an equal share of the space not taken by dividers; integer division can
    // leave a few pixels unassigned. Example: a row split 810 wide with two leaves and one
    // 10-pixel divider gives 400 each.
    int freeSpaceX = (maxX  - dividerSizeSumActual);
    int optColSizeX = freeSpaceX/numComps; // Durchschnitt


    int freeSpaceY = (maxY  - dividerSizeSumActualY);
    int optColSizeY = freeSpaceY/numComps; // Durchschnitt


    // Offsets add up the dividers already passed, so later children start after them.
    int offsetX = 0; // Zum Berücksichtigen der Dividers
    int offsetY = 0;

    int index = 0; // Wird nur hockgezählt, wenn es Komponente ist.
    int divCount = 0; // Wird nur hochgezählt, wenn es Dividers ist.



    for(Iterator iterator = children.iterator(); iterator.hasNext();)
    {
      MultiSplitLayout.Node node = (MultiSplitLayout.Node)iterator.next();

      Rectangle bounds = node.getBounds();

      if(node instanceof MultiSplitLayout.Leaf)
      {
        bounds.width = isHorizontal ? optColSizeX : maxX;
        bounds.height = isHorizontal ? maxY : optColSizeY;
        // Positions are relative to the split's own origin. In the example, the first leaf lands
        // at x 0, the divider at 400 and the second leaf at 400 + 10 = 410.
        bounds.x = s.getBounds().x + (isHorizontal ? index * optColSizeX + offsetX : 0);
        bounds.y = s.getBounds().y + (isHorizontal ? 0 : index * optColSizeY + offsetY);

        index++;
      }
      else if(node instanceof MultiSplitLayout.Divider)
      {

        // A divider keeps its size and only moves into the gap after the previous component.
        bounds.x = s.getBounds().x + (isHorizontal ? index * optColSizeX + offsetX : 0);
        bounds.y = s.getBounds().y + (isHorizontal ? 0 : index * optColSizeY + offsetY);

        MultiSplitLayout.Divider divider = (MultiSplitLayout.Divider)node;

        if(divider.isVertical())
        {
          offsetX += (int)divider.getBounds().getWidth();
        }
        else
        {
          offsetY += (int)divider.getBounds().getHeight();
        }

        divCount++;

      }
      else if (node instanceof MultiSplitLayout.Split) {

        MultiSplitLayout.Split s2 = (MultiSplitLayout.Split) node;
        bounds.width  = isHorizontal ? optColSizeX : maxX;
        bounds.height = isHorizontal ? maxY : optColSizeY;
        bounds.x      = s.getBounds().x + (isHorizontal ? index * optColSizeX + offsetX : 0);
        bounds.y      = s.getBounds().y + (isHorizontal ? 0 : index * optColSizeY + offsetY);

        index++;

        // A nested split first gets its share, and the recursive call then lays out its children
        // inside those bounds.
        s2.setBounds(bounds);
        calcNewBounds(s2);
      }

      // Writes the changed rectangle back for every kind of child.
      node.setBounds(bounds);


    }

  }

}
