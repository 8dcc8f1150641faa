/*
 * Holds the state shared by the canvas: the polynomial, the current z and its image w, the corner
 * values of both plot windows, and the path radii. next advances z along a path picked by state,
 * where 0 is a circle and 1 is a closed quarter-sector contour, and getImage evaluates the
 * polynomial at that z. setRoots builds a polynomial from its roots and, through setPoly, resets
 * the w-plane window with setScale.
 */
package landaren;

public class ArgModel {
	private int state;
    private Polynomial poly; // the polynomial.
    private Complex z,w,oldZ,oldW;
    private Complex one,zero,I;
    private Complex tl,br,tlI,brI; // complex top left,bottom right of area on screen.
    private double radius,radius1; // z radius and w radius
    /**
     * Empty until setRoots replaces it; numRoots says how many entries are valid.
     */
    private Complex[] roots = new Complex[4];
    private int numRoots;
    
    public ArgModel()
    {
    	 state = 0;
         one        = new Complex(1.0,0);
         zero       = new Complex(0,0);
         I          = new Complex(0,1.0);
         z = zero;
         w = zero;
         poly = new Polynomial(one);
         oldZ = one;
         oldW = one;
         radius = 1.0;
         radius1 = 1.0;
         tl = new Complex(-4.0,4.0);
         br = new Complex(4.0,-4.0);
         tlI = new Complex(-4.0,4.0);
         brI = new Complex(4.0,-4.0);
         numRoots = 0;
    }
    
	public Complex getImage()
	{
		// Recomputes the value on every call and caches it in w as a side effect.
		w = poly.polyValue(z);
		return w;
	}
	
	public void setZ(Complex inZ)
	{
		z = inZ;
	}
	
	public Complex getZ(){return z;}
	
	public void initZ()
	{
		z = zero;
	}
	
	public void setRoots(Complex[] inRoots, int n)
    {
    	// The array is kept by reference; building the polynomial also rescales the image window.
    	roots = inRoots;
    	numRoots = n;
    	
    	Polynomial p = new Polynomial(roots,n);
		setPoly(p);
    }
    
    public Complex[] getRoots()
    {
    	return roots;	
    }
    
    public Complex[] getCoeffs()
    {
    	return poly.getCoeffs();
    }
    
    public int getNumRoots()
    { return numRoots;}
    
    public void reset()
    {
    	state = 0;
        one        = new Complex(1.0,0);
        zero       = new Complex(0,0);
        I          = new Complex(0,1.0);
        z = zero;
        w = zero;
        poly = new Polynomial(one);
        oldZ = one;
        oldW = one;
        radius = 1.0;
        radius1 = 1.0;
        tl = new Complex(-4.0,4.0);
        br = new Complex(4.0,-4.0);
        tlI = new Complex(-4.0,4.0);
        brI = new Complex(4.0,-4.0);
        numRoots = 0;	
    }
    
    public void setScale()
    {
    	  double scale;
    	// need to find the best zoomed out scale so as to see the complete image.
    	if(radius1 > radius)
    	{
    		scale = poly.scale(radius1);
    	}
    	else
    	   scale = poly.scale(radius);
    	
        tlI = new Complex(-scale,scale);
        brI = new Complex(scale,-scale);	
    }
    
    public void ZoomIn()
    {
    	double scale = brI.realpart();
    	// Halving happens only while the half-width exceeds 1, so 4 goes to 2 and then 1 and
    	// stops, while 1.5 goes to 0.75 and stops.
    	if (scale > 1.0)
    		scale = scale/2.0;
    	
    	tlI = new Complex(-scale,scale);
        brI = new Complex(scale,-scale);	
    	
    }
    
    public void ZoomOut()
    {
    	double scale = brI.realpart();
        // Doubling has no upper limit.
        scale = 2.0*scale;
    	
    	tlI = new Complex(-scale,scale);
        brI = new Complex(scale,-scale);	
    	
    }
    
    public void setState(int inS)
    {
    	state = inS;
    }
    
    public int getState()
    {
    	return state;
    }
    
    public void setPoly(Polynomial inP)
    {
    	poly = inP;
    	setScale();
    }
    
    public Polynomial getPoly()
    {
    	return poly;
    }
    
    public void setRadius(double r)
    {
    	// Non-positive radii fall back to 1.
    	if (r > 0.0)radius = r;
    	else radius = 1.0;
    }
    
    public double getRadius()
    {
    	return radius;
    }
    

    public void setRadius1(double r)
    {
    	if (r > 0.0)radius1 = r;
    	else radius1 = 1.0;
    }
    
    public double getRadius1()
    {
    	return radius1;
    }
    
    
    public void setTL(Complex intl)
    {
    	tl = intl;
    }
    
    public Complex getTL()
    {
    	return tl;
    }
    public void setBR(Complex inbr)
    {
    	br = inbr;
    }
    
    public Complex getBR()
    {
    	return br;
    }
    public void setTLI(Complex intl)
    {
    	tlI = intl;
    }
    
    public Complex getTLI()
    {
    	return tlI;
    }
    public void setBRI(Complex inbr)
    {
    	brI = inbr;
    }
    
    public Complex getBRI()
    {
    	return brI;
    }
    public String getPolyString()
    {
    	String funStr;
        funStr = poly.htmlDisplay();
        return funStr;
    }
    
    public Complex next(int i)
    {
    	oldZ = z;
        oldW = w;
        // Any state other than 0 or 1 leaves z unchanged.
        switch(state)
        {
            case 0: {
      		   z = new Complex(radius,Math.PI*i/180,true); // circle of the given radius about centre (0,0)
      		   		  }
            break;
            // The contour runs along the real axis for i<120, along an arc for 120..239 and down
            // the imaginary axis for i>=240; with radius 2, i=60 gives 1, i=180 gives angle pi/4,
            // and i=300 gives 1i.
            case 1: {if (i<120) z = new Complex(radius*i/120,0);// segment from 0 along the real axis
                     if (i>=120 && i<240) z = new Complex(radius,Math.PI*(i-120)/240, true); // quarter circle
                     if (i>=240)z = new Complex(0,radius-radius*(i-240)/120);// segment back down the imaginary axis
                    	}
            break;
            default:
            break;
        }
       return z;
    }
    /**
     * Same path as next(int) but with radius r supplied by the caller instead of the stored
     * radius.
     */
    public Complex next(int i, double r)
    {
    	oldZ = z;
        oldW = w;
        switch(state)
        {
            case 0: {
      		   z = new Complex(r,Math.PI*i/180,true); // circle radius about centre (0,0) r = input
      		   		  }
            break;
            case 1: {if (i<120) z = new Complex(r*i/120,0);// segment from 0 along the real axis
                     if (i>=120 && i<240) z = new Complex(r,Math.PI*(i-120)/240, true); // quarter circle
                     if (i>=240)z = new Complex(0,r-r*(i-240)/120);// segment back down the imaginary axis
                    	}
            break;
            default:
            break;
        }
       return z;
    }
}
