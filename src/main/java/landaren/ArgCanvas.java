/*
 * A Swing panel that draws two square Argand plots side by side: on the left the z-plane, and on
 * the right the w-plane holding the image of z under the model's polynomial. Complex values become
 * pixels through Complex.complexToPoint, using the model's corner values tl/br for the left plot
 * and tlI/brI for the right one. Each getZPoint/getWPoint call appends to the parallel lists zeds
 * and ws. paintComponent replays those lists in full, while plotNextPoint draws one step at a
 * time. reSize must run after the panel changes size so the plot geometry is recomputed.
 */
package landaren;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JPanel;

public class ArgCanvas extends JPanel{
	private Font font = new Font("SansSerif",Font.PLAIN,14);
    private Color back,high,fore,high2;
    private Graphics g;
    private int width,height,left,leftImage,top;
    private Complex z;
    /**
     * Parallel histories where index k holds step k's z and its image; a ws entry is null when the
     * model returned no image.
     */
    private ArrayList<Complex> zeds,ws;
    private Complex one,zero,I;
    private Point zplot,wplot;
    private int oldX,oldY,oldU,oldV;
    private MakeSound Chimes;
    private boolean working;
    private ArgModel model;

   public ArgCanvas(Color inback, Color inhigh, ArgModel m)
 {   back = inback;
     high = inhigh;
     fore = Color.black;
     high2 = Color.red;
     width = 350;
     height = 350;
     left=10;
     top  = 10;
     // The right plot starts 10 pixels past the end of the left plot.
     leftImage = left+width+10;
     working = false;
     one        = new Complex(1.0,0);
     I          = new Complex(0,1.0);
     zero       = new Complex(0,0);
     z = zero;
  oldY = 0;
  oldX = 0;
  oldU = 0;
  oldV = 0;
  Chimes = new MakeSound();
  zeds = new ArrayList <Complex>();
  ws = new ArrayList <Complex>();
 model = m; // assign the model.
 }
 public Complex getZed(Point xy)
 {
	 // Strict bounds mean a click on or outside the border keeps the previous z; with left=10 and
	 // width=350, x=10 and x=360 are rejected while x=11 is accepted.
	 if (xy.x > left && xy.x < left+width
		   && xy.y > top && xy.y < top+height)
		   z = new Complex(model.getTL(),model.getBR(),width,height,left,top,xy);
	return z;
 }
 
 public Point getZPoint()
 {
	 Point xy;
    xy = z.complexToPoint(model.getTL(),model.getBR(),width,height,left,top);
    // Every call also records z, so calling this just for coordinates lengthens the history that
    // paintComponent replays.
    zeds.add(z);
    return xy;
 }
 
 public Point getWPoint()
 {
	 Point xy;
	 // The image is taken at the model's z, not this canvas's z, so the two must be kept equal
	 // (setZed does both) or the plotted pair will not match.
	 if (model.getImage()!=null)
	 {
	    xy = model.getImage().complexToPoint(model.getTLI(),model.getBRI(),width,height,leftImage,top);
	    ws.add(model.getImage());
	 }
	 else
	 {
		 xy = null;
		 ws.add(null);
	 }
    return xy;
}
 public Point getPoint(Complex c)
 {
    Point xy = c.complexToPoint(model.getTL(),model.getBR(),width,height,left,top);
    return xy;
 }
 public Point getImagePoint(Complex c)
 {
	 Point xy;
	if(c != null)
	 xy = c.complexToPoint(model.getTLI(),model.getBRI(),width,height,leftImage,top);
	else
		xy = null;
    return xy;
 }
 public void setZed(Complex zed)
 {
	 z = zed;
	 model.setZ(z);
 }
 public void setZed(Point xy)
 {
	 if (xy.x > left && xy.x < left+width
	           && xy.y > top && xy.y < top+height)
	           z = new Complex(model.getTL(),model.getBR(),width,height,left,top,xy);
	 model.setZ(z);
 }
 
 public Point getZeroPoint()
 {
	 Point xy = zero.complexToPoint(model.getTL(),model.getBR(),width,height,left,top);
	 return xy;
 }
 public Point getIZeroPoint()
 {
	 Point xy = zero.complexToPoint(model.getTLI(),model.getBRI(),width,height,leftImage,top);
	 return xy;
 }
 
 /**
  * Bounds are inclusive and a null point counts as off-plot, which covers getImagePoint returning
  * null.
  */
 public boolean onScreen(Point p)
 {  boolean ok = false;
   if (p != null)
   {
   	if (p.x>=left && p.x<=left+width
   	   && p.y>=top && p.y<=top+height)ok = true;
   }
   return ok;
 }
 
 public boolean onImage(Point p)
 {  boolean ok = false;
   if (p != null)
   {
   	if (p.x>=leftImage && p.x<=leftImage+width
   	   && p.y>=top && p.y<=top+height)ok = true;
   }
   return ok;
 }
 public void setWorking (boolean inworking)
 {
	 working = inworking;
 }
 
 /**
  * Clears both histories and reloads z from the model so the next plotted step starts from the
  * model's value.
  */
 public void reset()
 {
	 zplot = null;
	 wplot = null;
	 zeds.clear();
	 ws.clear();
	 z = model.getZ();
	 
 }
 public void setBack(Color inback)
 {
     back = inback;
 }

 public void setHigh(Color inhigh)
 {
     high = inhigh;
 }
 
 public void setFore(Color infore)
 {
	 fore = infore;
 }
 
 public void setHigh2(Color inh2)
 {
	high2 = inh2;
 }
 @Override
 public void setFont(Font inf){
 font = inf;
 }
 public void reSize()
 {  height = this.getHeight()-20;
    width = (this.getWidth()-20)/2;
    if (height < width) width = height;
    else height = width;
    left = (this.getWidth()-(2*width+10))/2;
    leftImage = left+width+10;
    top = (this.getHeight()-height)/2;
 }
 public void plotNextPoint()
 {
   Graphics g = this.getGraphics();
   // The previous pair is redrawn in the normal colour before the new pair is recorded and marked
   // in the highlight colour, so only the latest point stands out.
   if (zplot != null){oldY = zplot.y; oldX=zplot.x;}
   if (wplot != null){oldU = wplot.y; oldV=wplot.x;}
    g.setColor(fore);
     if (onScreen(zplot))g.fillOval(zplot.x-2,zplot.y-2,4,4); // redraw the previous point in the normal colour
     if (onImage(wplot))g.fillOval(wplot.x-2,wplot.y-2,4,4);
     zplot = getZPoint();
     wplot = getWPoint();
     g.setColor(high);    
     if (onScreen(zplot))g.fillOval(zplot.x-2,zplot.y-2,4,4);
     if (onImage(wplot))g.fillOval(wplot.x-2,wplot.y-2,4,4);
     g.dispose();
   
 }
 public void formNextImage(double r)// r is magnification of radius needed to accommodate the image.
 {  zeds.clear();
    ws.clear();
    // Rebuilds both histories from scratch: i runs 0..360 inclusive, giving 361 points stored but
    // not drawn until the next repaint.
    for (int i = 0; i<=360;i++)
    {
    	z = model.next(i, r);
    	zplot = getZPoint();
        wplot = getWPoint();
 
    }
 }
 @Override
 public void paintComponent(Graphics g)
 {
	 Point O  = getZeroPoint();// origin of the z-plane
     Point OI = getIZeroPoint(); // origin of the w-plane
      if (zplot != null){oldY = zplot.y; oldX=zplot.x;}
      if (wplot != null){oldU = wplot.y; oldV=wplot.x;}	
        
        setBackground(back);
        super.paintComponent(g);
        g.setFont(font);
        g.setColor(fore);
        // Axes are drawn through each plane's origin, and the corner values are labelled to 1
        // decimal place.
        g.drawLine(left,O.y,left+width,O.y);
        g.drawLine(O.x,top,O.x,top+height);// the O is where the co-ordinates are 0,0.
        g.drawLine(leftImage,OI.y,leftImage+width,OI.y);
        g.drawLine(OI.x,top,OI.x,top+height);// the O is where the co-ordinates are 0,0.
        
        g.drawString(model.getTL().display(1),left,top);
        g.drawString(model.getTLI().display(1),leftImage,top);
        g.drawString(model.getBR().display(1),left+width-100,top+height+20);
        g.drawString(model.getBRI().display(1),leftImage+width-100,top+height+20);    
        
        g.setColor(fore);
        int noPoints = zeds.size();
        // All stored pairs are drawn in the foreground colour, then the last pair is drawn again
        // in the highlight colour.
        if (noPoints>0)
        {
          for (int i = 0;i<noPoints;i++)
          {Point zi = getPoint(zeds.get(i)); 
           Point wi = getImagePoint(ws.get(i));
          if (onScreen(zi))g.fillOval(zi.x-2,zi.y-2,4,4);
          if (onImage(wi))g.fillOval(wi.x-2,wi.y-2,4,4);
          }
      g.setColor(high);    
      Point zi = getPoint(zeds.get(noPoints-1)); 
      Point wi = getImagePoint(ws.get(noPoints-1)); 
      if (onScreen(zi))g.fillOval(zi.x-2,zi.y-2,4,4);
      if (onImage(wi))g.fillOval(wi.x-2,wi.y-2,4,4);
        }
        int  numZeros= model.getNumRoots();
        // Polynomial roots are drawn as larger 6-pixel dots in the second highlight colour, on the
        // z-plane only.
        if (numZeros > 0)
         {
        	g.setColor(high2);
            Complex[] zeros = model.getRoots();
            for (int i =0;i<numZeros;i++)
            {Point zi = getPoint(zeros[i]);
             if(onScreen(zi))g.fillOval(zi.x-3,zi.y-3,6,6);
            }
    
         }
 }

}
