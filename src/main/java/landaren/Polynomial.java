/*
 * Holds a polynomial of degree at most 4 as five complex coefficients, indexed by power. It can be
 * built from the coefficients directly, or from zero to four roots as the monic product of (z -
 * root) terms, expanded with Vieta's sums and products. Once built, it can be evaluated at a
 * point, written as plain or HTML text with zero terms left out, and turned into a positive scale
 * factor for a radius.
 */
package landaren;

/*--------------------------------------------------------------------------------------
 *  A polynomial of degree at most 4 with complex coefficients.
 *------------------------------------------------------------------------------------*/
public class Polynomial
{
    /**
     * coeff[i] multiplies z^i, so index 0 is the constant and index 4 is the z^4 term.
     */
    private Complex[] coeff = new Complex[5];

    /*----------------------------------------------------------------------------------
     *  Constructors....
     *----------------------------------------------------------------------------------*/
    public Polynomial(Complex[] incoeff)
    {
        // Copies references from only the first five entries; incoeff needs at least five, and any
        // extra entries are ignored.
        for ( int i = 0; i < 5; i++ )
            coeff[i] = incoeff[i];
    } //1st CONSTRUCTOR

    /**
     * inroots must hold at least numRoots entries; the result always has leading coefficient one
     * at degree numRoots.
     */
    public Polynomial(Complex[] inroots, int numRoots) //NUMROOTS IS THE NUM OF ROOTS ENTERED...
    {
        Complex zero = new Complex(0,0);
        Complex one = new Complex(1,0);
        Complex temp1, temp2, temp3, temp4;

        switch ( numRoots )
        {
        // No roots gives the zero polynomial, not the constant 1.
        case 0:
            for ( int i = 0; i < 5; i++ )
                coeff[i] = zero;
            break;
        case 1:
            for ( int i = 2; i < 5; i++ )
                coeff[i] = zero;
            coeff[1] = one;
            coeff[0] = inroots[0].cminus();
            break;
        // Roots 1 and 2 give coeff[1] = -(1+2) = -3 and coeff[0] = 1*2 = 2, that is z^2 - 3z + 2.
        case 2:
            coeff[4] = zero;
            coeff[3] = zero;
            coeff[2] = one;
            coeff[1] = inroots[0].complexAdd(inroots[1]).cminus();
            coeff[0] = inroots[0].complexTimes(inroots[1]);
            break;
        // Cubic: the z^2 coefficient is minus the sum of the roots, the z coefficient is the sum
        // of the three pairwise products, and the constant is minus the product of all three.
        case 3:
            coeff[4] = zero;
            coeff[3] = one;
            temp1 = ( inroots[0].complexAdd(inroots[1]) ).complexAdd(inroots[2]);
            coeff[2] = temp1.cminus();
            temp1 = inroots[0].complexTimes(inroots[1]);
            temp2 = inroots[1].complexTimes(inroots[2]);
            temp3 = inroots[0].complexTimes(inroots[2]);
            temp4 = temp1.complexAdd(temp2);
            coeff[1] = temp4.complexAdd(temp3);
            temp1 = (inroots[0].complexTimes(inroots[1])).complexTimes(inroots[2]);
            coeff[0] = temp1.cminus();
            break;
        // Quartic: the z^3 coefficient is minus the sum of the roots, the z^2 coefficient is the
        // sum of the six pairwise products, the z coefficient is minus the sum of the four triple
        // products, and the constant is the product of all four.
        case 4:
            coeff[4] = one;
            temp1 = ( ( (inroots[0].complexAdd(inroots[1])).complexAdd(inroots[2]) ).complexAdd(inroots[3]) );
            coeff[3] = temp1.cminus();

            temp1 = inroots[0].complexTimes(inroots[1]);
            temp2 = inroots[0].complexTimes(inroots[2]);
            temp3 = inroots[0].complexTimes(inroots[3]);
            temp4 = inroots[1].complexTimes(inroots[2]);
            Complex temp5 = inroots[1].complexTimes(inroots[3]);
            Complex temp6 = inroots[2].complexTimes(inroots[3]);
            coeff[2] = (((((temp1.complexAdd(temp2).complexAdd(temp3)).complexAdd(temp4)).complexAdd(temp5)).complexAdd(temp6)));

            temp1 = (inroots[0].complexTimes(inroots[1])).complexTimes(inroots[2]);
            temp2 = (inroots[1].complexTimes(inroots[2])).complexTimes(inroots[3]);
            temp3 = (inroots[0].complexTimes(inroots[2])).complexTimes(inroots[3]);
            temp4 = (inroots[0].complexTimes(inroots[1])).complexTimes(inroots[3]);
            temp5 = ( ((temp1.complexAdd(temp2)).complexAdd(temp3)).complexAdd(temp4) );
            coeff[1] = temp5.cminus();

            coeff[0] = ((inroots[0].complexTimes(inroots[1])).complexTimes(inroots[2])).complexTimes(inroots[3]);
            break;
        // A count outside 0..4 leaves all five slots null.
        default:
            break;
        } //switch
    } //2nd CONSTRUCTOR

    /**
     * Builds the same polynomial as the one-root case, z - inroot.
     */
    public Polynomial(Complex inroot)
    {
        Complex zero = new Complex(0,0);
        Complex one = new Complex(1,0);
        for ( int i = 2; i < 5; i++ )
            coeff[i] = zero;
        coeff[0] = inroot.cminus();
        coeff[1] = one;
    } //3rd CONSTRUCTOR

    /*--------------------------------------------------------------------------------------
     *  Returns the 5 coefficients of this polynomial in a Complex[] array
     *-------------------------------------------------------------------------------------*/
    public Complex[] getCoeffs()
    {
        // Returns the internal array itself, so any change the caller makes to it changes this
        // polynomial.
        return coeff;
    } //getCoeffs

    /*--------------------------------------------------------------------------------------
     *  Given the complex value z, the function will return the value P(z)
     *-------------------------------------------------------------------------------------*/
    public Complex polyValue(Complex z)
    {
        Complex w;
        w = coeff[0];
        // Adds coeff[i]*z^i term by term; for z^2 - 3z + 2 at z = 1 this gives 2 - 3 + 1 = 0.
        for ( int i = 1; i < 5; i++ )
            w = w.complexAdd(((coeff[i]).complexTimes(z.cpower(i))));
        return w;
    }

    /*---------------------------------------------------------------------------------------
     *  Simply displays the polynomial as a string, with all its complex coeffs
     *  enclosed in parentheses. (That is, the ones that aren't all zero, the function
     *  won't display terms which have a 0 coeff).
     *---------------------------------------------------------------------------------------*/
    public String display()
    {
        String polyStr = "";
        // Writes the z^4 to z^2 terms with their exponent; z and the constant are handled below so
        // that no ^1 or z^0 is written. A "+" goes in only after an earlier term has been written.
        for ( int i = 4; i > 1; i-- )
        {
            if ( polyStr != "" && coeff[i].cmod() != 0.0 )
                polyStr += "+";
            if ( coeff[i].cmod() != 0.0 )
                polyStr += "(" + coeff[i].display(1) + ")z^" + Integer.toString(i);
        }
        if ( polyStr != "" && coeff[1].cmod() != 0.0 )
            polyStr += "+";
        if ( coeff[1].cmod() != 0.0 )
            polyStr += "(" + coeff[1].display(1) + ")z";
        if ( polyStr != "" && coeff[0].cmod() != 0.0 )
            polyStr += "+";
        // The zero polynomial produces an empty string.
        if ( coeff[0].cmod() != 0.0 )
            polyStr += "(" + coeff[0].display(1) + ")";
        return polyStr;
    } //display

    /*---------------------------------------------------------------------------------------
     *  Same as display, but returns it as an HTML format string.
     *---------------------------------------------------------------------------------------*/
    public String htmlDisplay()
    {
        String polyStr = "<html>";
        for ( int i = 4; i > 1; i-- )
        {
            // The start is compared against the opening tag, so a "+" goes in only after an
            // earlier term.
            if ( polyStr != "<html>" && coeff[i].cmod() != 0.0 )
                polyStr += "+";
            if ( coeff[i].cmod() != 0.0 )
                polyStr += "(" + coeff[i].display(1) + ")z<sup>" + Integer.toString(i) + "</sup>";
        }
        if ( polyStr != "<html>" && coeff[1].cmod() != 0.0 )
            polyStr += "+";
        if ( coeff[1].cmod() != 0.0 )
            polyStr += "(" + coeff[1].display(1) + ")z";
        if ( polyStr != "<html>" && coeff[0].cmod() != 0.0 )
            polyStr += "+";
        // The closing tag is added on both branches, so the zero polynomial gives an opening tag
        // followed directly by the closing one.
        if ( coeff[0].cmod() != 0.0 )
            polyStr += "(" + coeff[0].display(1) + ")</html>";
        else
            polyStr += "</html>";
        return polyStr;
    } //htmlDisplay

    /*--------------------------------------------------------------------------------------------
     *  Given 'r', returns a rescaling factor for plotting: the sum of |coeff[i]| * r^i,
     *  or 1.0 when 'r' is not positive or that sum is zero.
     *--------------------------------------------------------------------------------------------*/
    public double scale(double r)
    {
        double sc = 0.0;
        // r^i is computed as exp(i*ln r), which needs r > 0; for z^2 - 3z + 2 and r = 2 the sum is
        // 2 + 3*2 + 1*4 = 12.
        if ( r > 0 )
        {
            sc = coeff[0].cmod();
            for ( int i = 1; i < 5; i++ )
                sc += coeff[i].cmod() * Math.exp(i * Math.log(r));
        }
        // A non-positive r, or a zero polynomial, falls back to 1.0, so a zero or negative factor
        // is never returned.
        if ( sc <= 0 )
            sc = 1.0;
        return sc;
    } //scale
} //Polynomial
