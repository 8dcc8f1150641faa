package landaren;

import java.awt.Point;

public class Complex 
{ private double real;
private double imaginary;
/* throughout r means modulus and theta means argument.
 */

 public Complex(double x, double y)
 { real = x;
   imaginary = y;
 }

  /**
   * The flag only selects the polar form; its value is ignored. Here r is the modulus and theta is
   * the argument in radians.
   */
  public Complex(double r, double theta, boolean b)
  { real = r * Math.cos(theta);
    imaginary = r * Math.sin(theta);
  }
  
  public Complex(String instr)
  {
      //get rid of the brackets around the number
      if (instr.indexOf('(')!= -1)instr =  instr.substring(1,instr.length()-1);
      int plus=instr.indexOf('+'),minus=instr.indexOf('-'),ipos=instr.indexOf('i'),sign = +1;
      int q;
      String realstr,imstr;
      if (ipos == -1)//only the real number is given.
      { realstr = instr;
    	  imstr = "0";
      }
      else
      { // there must be an i in here.
          if(plus != -1) // a + follows the real number 
          { sign = +1;
        	realstr = instr.substring(0,plus);
        	if(ipos > plus+1)imstr = instr.substring(plus+1,ipos);
        	else imstr = "1";
          }
          else if(minus == -1)
          { sign = +1;
          	realstr = "0";
          	if(ipos > 0)imstr = instr.substring(0,ipos);
        	else imstr = "1";
          }
          else // there must be a minus sign 
          {sign = -1;
        	// A leading '-' belongs to the real part, so the search moves on to the next '-' after
        	// it. If there is none, q is -1 and minus becomes 0, which leads to the pure-imaginary
        	// branch.
        	if(minus == 0)// leading real number is negative.
        	{ q = instr.substring(1,ipos).indexOf('-');
        	  minus = q+1;
        	}
            if(minus > 0)
        	{realstr = instr.substring(0,minus);
        	 if (ipos > minus+1)imstr = instr.substring(minus+1,ipos);
        	 else imstr = "1";
        	}
        	else
        	{realstr = "0";
        	 if(ipos > 1)imstr = instr.substring(1,ipos);
        	 else imstr = "1";
        	}
          }
      } 
      // Any text that cannot be parsed gives 0 + 0i instead of an exception.
      try
      {real = Double.valueOf(realstr).doubleValue();
       imaginary = Double.valueOf(imstr).doubleValue();
       imaginary = sign*imaginary;
       }
      catch (NumberFormatException ex)
      { real = 0.0;
        imaginary = 0.0;
      }
  }
  
  public Complex(Complex tl, Complex br, int width, int height, int left, int top, Point xy)
  { // Constructs Complex number corresponding to a point on the Argand diagram.
    // where top is the pixel top of the canvas and left the pixel left. The Complex
    // numbers tl and br are the complex equivalents of the top left and bottom right
    // of the canvas.
    double xratio;// ratio of distance from left side to width.
    double yratio;// ratio of distance down from top to height. 
    double xreal  ;
    double yreal  ;// real counterparts of xy.x and xy.y
    double xsreal;  // real equivalent of width
    double ysreal;  // real equivalent of heght
    xsreal = width;
    ysreal = height;
    xreal = xy.x-left; 
    yreal = xy.y-top;  // measure xy from the left and top of the drawing area.
    xratio = xreal/xsreal;
    yratio = yreal/ysreal;
    // Linear map from pixels to the plane. Screen y grows downwards, so the imaginary part
    // decreases. For tl = -4+4i, br = 4-4i and a 350-pixel square, pixel offset (175, 175) gives
    // 0.
    real = tl.realpart() + xratio*(br.realpart()-tl.realpart());
    imaginary = tl.imagpart() - yratio*(tl.imagpart()-br.imagpart());
  }
  
  public String display()
  {
	  double rea = Math.round(real*1000000.0); 
	  rea /= 1000000.0;
	  double ima = Math.round(imaginary*1000000.0); 
	  ima /= 1000000.0;
      if(ima < 0) return Double.toString(rea) + " - " + Double.toString(-ima)+"i"; 
     else {return Double.toString(rea) + " + " + Double.toString(ima)+"i"; 
     }
  }
  
  public String display(int dp)
  {
	  int tenpower = 1;
	  // Gives 10 to the power dp; a dp of 0 or less gives 1, which rounds to whole numbers.
	  for (int i = 1; i<= dp ; i++) tenpower = 10*tenpower;
	  double rea = Math.round(real*tenpower); 
	  rea /= tenpower;
	  double ima = Math.round(imaginary*tenpower); 
	  ima /= tenpower;
	  String result;
      if(ima < 0) result = Double.toString(rea) + " - " + Double.toString(-ima)+"i"; 
     else if (ima == 0) result = Double.toString(rea);
     else result =  Double.toString(rea) + " + " + Double.toString(ima)+"i"; 
      return result;
  }
  
  public String displaymod()
  {
	 double mod = Math.round(this.cmod()*100.0);
	 mod /= 100.0;
	 return Double.toString(mod);  
  }
  
  public String displayarg()
  {
	 Character pi = new Character('\u03c0');
	 double arg =  this.carg(); 
	 arg /= Math.PI;
	 arg = Math.round(arg*100.0);
	 arg /= 100;
	 // The check comes after the argument has been computed. For 0 + 0i, carg returns pi/2, but
	 // that value is discarded here.
	 if (real == 0 && imaginary == 0)return "undefined";
	 return Double.toString(arg) + pi.toString();
  }

  public double realpart()
  {return real;}
  
  public double imagpart()
  {return imaginary;}

  public double cmod()
  {
	double m;
	double n = real*real+imaginary*imaginary;
	if (n != 0) m = Math.sqrt(n);
	else      m = 0;
	return m;
  }
  
  public double carg()
  {
	  double a, b;
	  // Handles the quadrants itself rather than using atan2. The result is in (-pi, pi], and 0 +
	  // 0i gives pi/2.
	  if (real != 0) b = imaginary/real;
	  else b = 0;
	  if (real > 0)a = Math.atan(b);
	  else 
	  if (real == 0){if(imaginary < 0)a = -Math.PI/2;
	                 else   a = Math.PI/2;
                    }
	  else 
	  if (imaginary >= 0) a = Math.atan(b) + Math.PI;
	  else a = Math.atan(b) - Math.PI;
	 return a;
  }

  public Complex conj()
  {
	Complex z = new Complex(real,-imaginary);
	return z;
  }
  
  public boolean equals(Complex z)
  {boolean same = false;
   if(z.realpart() == real && z.imagpart() == imaginary)same = true;
   else same = false;
   return same;
  }
  
  public boolean equals(double z)
  {boolean same = false;
   if(z == real && 0.0== imaginary)same = true;
   else same = false;
   return same;
  }

  public Complex csquare()
  {
	double m = real*real - imaginary*imaginary;
	double n = 2*real*imaginary;
	Complex z = new Complex(m,n);
	return z;
  }
  
  public Complex cpower(int n)
  { // z = a.cpower(n) returns z = a^n
	Complex z = new Complex(real,imaginary);
	// An n of 1 or less returns a copy of this number, so z to the power 0 is not 1.
	for (int i = 1; i<n; i++)
	  z = this.complexTimes(z);
	return z;
  }
  
  public Complex csqrt()
  {
	double m = Math.sqrt(this.cmod());
	double n = this.carg()/2;
	Complex z = new Complex(m*Math.cos(n),m*Math.sin(n));
	return z;	  
  }
  
  public Complex croot()
  {
	Complex z;
	double m,n;
	if (this.cmod() != 0) // avoids taking the log of zero.
	{
	    m = Math.exp(Math.log(this.cmod())/3);
	    n = this.carg()/3;
	    z = new Complex(m*Math.cos(n),m*Math.sin(n));
	}
	else
		z = new Complex(0,0);
	return z;	  
  }
  
  public Complex cminus()
  {
	Complex z =  new Complex(-real,-imaginary);
	return z;
  }
  
  public Complex complexAdd(Complex z)
  {
	double r = z.realpart() + real;
	double i = z.imagpart() + imaginary;
	Complex z1 = new Complex(r,i);   
	return z1;
  }
  
  public Complex complexAdd(double z)
  {
	double r = z + real;
	double i = imaginary;
	Complex z1 = new Complex(r,i);   
	return z1;
  }
  
  public Complex complexTimes(Complex z)
  {
	 double r = z.realpart()*real - z.imagpart()*imaginary;
	 double i = z.realpart()*imaginary + z.imagpart()*real;
	 Complex z1 = new Complex(r,i);
	  return z1;
  }
  
  public Complex complexTimes(double z)
  {
	  double r = real*z;
	  double i = imaginary * z;
	  Complex z1 = new Complex(r,i);  
	  return z1;
  }
  
  public Complex complexDiv(Complex z)
  {
	  double r,i;
	  Complex z1;
	  // Returns null for a zero divisor, so callers must check for null.
	  if(z.cmod() == 0){z1 = null;}
	  else
	  {r = (real*z.realpart()+imaginary*z.imagpart())/(z.cmod()*z.cmod());
	   i = (((-1)*real*z.imagpart()+imaginary*z.realpart()))/(z.cmod()*z.cmod());
       z1 = new Complex(r,i);
	  }
       return z1;
  }
  
  public Complex complexDiv(double z)
  {double r = real/z;
   double i = imaginary/z;
   Complex z2 = new Complex(r,i);
   return z2;
  }
  
  public Complex recip()
  {
	 // A zero modulus divides by zero and gives NaN parts.
	 double r = real/(this.cmod()*this.cmod());
	 double i = -imaginary/(this.cmod()*this.cmod());
	 Complex z = new Complex(r,i); 
	 return z;
  }
  
  public Point complexToPoint(Complex tl, Complex br, int xsize, int ysize,int left,int top)
  {/* converts a complex number, this, to screen pixel co-ordinates
	* given the complex plane top left and bottom right as complex numbers 
    * tl and br/ xsize and ysize are the width and height of the complex plane in pixels
    * and left, top are the x and y pixels counting from left and top.
    * note - we are scaling the canvas horizontally and vertically.
    */
   double xratio = (real -tl.realpart())/(br.realpart()-tl.realpart());
   double yratio = (tl.imagpart()-imaginary)/(tl.imagpart() - br.imagpart());
   // Inverse of the pixel-to-plane constructor. Points outside the corners give pixels outside the
   // square, which onScreen and onImage filter out.
   long longx = Math.round(xratio*xsize);
   long longy = Math.round(yratio*ysize);
   int x = (int)longx+left, y = (int)longy+top;
   Point xy = new Point(x,y);
   return xy;
  }

  public Complex cexp()
  {
	 Complex e =
	   new Complex(Math.exp(real)*Math.cos(imaginary),Math.exp(real)*Math.sin(imaginary));
     return e;
  }
  
  public Complex csinh()
  {
     Complex two   = new Complex(2.0,0.0);
     Complex t = new Complex(-real,-imaginary);
     Complex s =this.cexp().complexAdd(t.cexp().cminus());
     s = s.complexDiv(two);
     return s;
  }
  
  public Complex ccosh()
  {
     Complex two   = new Complex(2.0,0.0);
     Complex t = new Complex(-real,-imaginary);
	 Complex s =this.cexp().complexAdd(t.cexp()).complexDiv(two);
     return s;
 }  
  
  public Complex ccos()
  {
	 Complex two   = new Complex(2.0,0.0);
	 Complex w = new Complex(-1.0*imaginary,real); //sort of i*z
	 Complex z =  w.cexp().complexAdd(w.cminus().cexp());
	 z = z.complexDiv(two);
     return z;
 }
  
  public Complex csin()
  {
	 Complex twoI  = new Complex(0.0,2.0);
	 Complex w = new Complex(-1.0*imaginary,real); //sort of i*z
	 Complex z =  w.cexp().complexAdd(w.cminus().cexp().cminus());
	 z = z.complexDiv(twoI);
     return z;
 }
  
  public Complex clog()
 {
    double m = Math.log(this.cmod());
    double n = this.carg();
    Complex z = new Complex(m,n);
    return z;
 }
  
  public Complex invert()
  {
     Complex z = new Complex(real,-imaginary);
     z = z.recip();
     return z;
  }
  
  public Complex jowk()
  {
	  double r = real + real/(this.cmod()*this.cmod());
	  double i = imaginary - imaginary/(this.cmod()*this.cmod());
	  Complex z = new Complex(r,i);
	  return z;
  }
  
  
  public Complex[] nroot(int m)
 {
	// Fixed size of 12, so m must be between 1 and 12. Only the first m entries are filled and the
	// rest stay null.
	Complex[] zroot = new Complex[12];
	Complex z;
	double mm,na,nd = 1.0/m;
	if (this.cmod() >0)
	{
	  mm = Math.exp(nd*Math.log(this.cmod()));
	  na = this.carg()*nd;
      z = new Complex(mm*Math.cos(na),mm*Math.sin(na));
	}
	else
	{
		z = new Complex(0.0,0.0);
	}
	double rootmod = z.cmod(), rootarg = z.carg(), theta;
	zroot[0] = z;
	for (int i = 1; i < m; i++)
		{theta = Math.PI*nd*2*i +rootarg;
	     zroot[i] = new Complex(rootmod*Math.cos(theta),rootmod*Math.sin(theta));
		
		}
		return zroot;
 }
  
  public Complex getNroot(int m, int n) // returns number n if there are m roots.
{Complex[] zroot = this.nroot(m);
 return zroot[n];
}

 public Complex bilinear(Complex a,Complex b,Complex c,Complex d)
 {
	 Complex temp1,temp2,result;
	 // Computes (a*z + b)/(c*z + d). The result is null when the denominator is zero.
	 temp1 = this.complexTimes(a).complexAdd(b);
	 temp2 = this.complexTimes(c).complexAdd(d);
	 result = temp1.complexDiv(temp2);
	 return result;
 }
 
 public Complex bilinear(double a, double b, double c, double d) // allows the complex multiplication etc., to be easy.
 {
	 Complex temp1,temp2,result;
	 temp1 = this.complexTimes(a).complexAdd(b);
	 temp2 = this.complexTimes(c).complexAdd(d);
	 result = temp1.complexDiv(temp2);
	 return result;
 }

}
