/*
 * Checks Complex one value at a time: parsing and display, arithmetic, modulus and argument,
 * powers and roots, exponential and trigonometric functions, two maps of the plane, and the
 * conversion between plane points and pixels. Each expected value is a hand-worked number,
 * compared within a tolerance.
 */
package landaren;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class ComplexTest {
    /**
     * Compares both parts within 1e-9 and puts the value's own display text in any failure
     * message.
     */
    static void same(double re, double im, Complex z) {
        assertEquals(re, z.realpart(), 1e-9, "real part of " + z.display());
        assertEquals(im, z.imagpart(), 1e-9, "imaginary part of " + z.display());
    }

    @Test
    void parsesTextAndDisplays() {
        same(2, -1, new Complex("2-i"));
        same(-1.5, 2, new Complex("-1.5+2i"));
        same(0, -3, new Complex("-3i"));
        same(1, 2, new Complex("(1+2i)"));
        same(-2, -3, new Complex("-2-3i"));
        same(4, 0, new Complex("4"));
        same(0, 0, new Complex("two"));
        assertEquals("2.0 - 1.0i", new Complex(2, -1).display());
        // One decimal place rounds 0.25 up to 0.3, and a zero imaginary part is left out of the
        // text.
        assertEquals("0.3 + 1.0i", new Complex(0.25, 1).display(1));
        assertEquals("3.0", new Complex(3, 0).display(1));
    }

    @Test
    void arithmeticModulusAndArgument() {
        Complex a = new Complex(1, 2), b = new Complex(3, -1);
        same(4, 1, a.complexAdd(b));
        same(5, 5, a.complexTimes(b));
        // (1+2i)/(3−i) = (1+2i)(3+i)/10 = (1+7i)/10, and dividing by zero gives null.
        same(0.1, 0.7, a.complexDiv(b));
        assertNull(a.complexDiv(new Complex(0, 0)));
        assertEquals(5, new Complex(3, 4).cmod(), 1e-12);
        assertEquals(Math.PI, new Complex(-1, 0).carg(), 1e-12);
        // The argument lies in (−π, π]: the negative real axis gives π, and the third quadrant
        // gives a negative angle.
        assertEquals(-3 * Math.PI / 4, new Complex(-1, -1).carg(), 1e-12);
        assertEquals(-Math.PI / 2, new Complex(0, -1).carg(), 1e-12);
        same(1, -2, a.conj());
        same(0, -0.5, new Complex(0, 2).recip());
        same(0, 0.5, new Complex(0, 2).invert());
    }

    @Test
    void powersAndRoots() {
        same(-2, 2, new Complex(1, 1).cpower(3));
        same(0, 2, new Complex(-4, 0).csqrt());
        // The principal cube root of −8 has modulus 2 and angle π/3, which is 1 + √3 i.
        same(1, Math.sqrt(3), new Complex(-8, 0).croot());
        Complex[] fourth = new Complex(16, 0).nroot(4);
        same(2, 0, fourth[0]);
        same(0, 2, fourth[1]);
        same(-2, 0, fourth[2]);
        same(0, -2, fourth[3]);
    }

    @Test
    void exponentialLogAndTrigonometry() {
        same(-1, 0, new Complex(0, Math.PI).cexp());
        same(0, Math.PI, new Complex(-1, 0).clog());
        same(1, 0, new Complex(Math.PI / 2, 0).csin());
        same(Math.sin(1) * Math.cosh(1), Math.cos(1) * Math.sinh(1), new Complex(1, 1).csin());
        same(Math.cos(1) * Math.cosh(1), -Math.sin(1) * Math.sinh(1), new Complex(1, 1).ccos());
        same(Math.sinh(1), 0, new Complex(1, 0).csinh());
        same(Math.cosh(1), 0, new Complex(1, 0).ccosh());
    }

    @Test
    void joukowskiAndBilinearMaps() {
        // These values fit z + 1/z: 2 + 0.5 = 2.5, and i + 1/i = i − i = 0.
        same(2.5, 0, new Complex(2, 0).jowk());
        same(0, 0, new Complex(0, 1).jowk());
        same(3, 0, new Complex(2, 0).bilinear(1, 1, 0, 1));
        same(4, 0, new Complex(3, 0).bilinear(1, 1, 0, 1));
        Complex i = new Complex(0, 1), one = new Complex(1, 0), minusI = new Complex(0, -1);
        // With a = i, b = 1, c = 1 and d = −i, the values fit (az+b)/(cz+d): z = 2 gives
        // (1+2i)/(2−i) = i, and z = i gives a zero denominator, so the result is null.
        same(0, 1, new Complex(2, 0).bilinear(i, one, one, minusI));
        assertNull(i.bilinear(i, one, one, minusI));
    }

    @Test
    void mapsPixelsToPlaneAndBack() {
        Complex tl = new Complex(-4, 4), br = new Complex(4, -4);
        // Corners −4+4i and 4−4i on 400×400 pixels, offset by (10, 5), give x = 10 + 6/8·400 = 310
        // and y = 5 + 6/8·400 = 305.
        assertEquals(new Point(310, 305), new Complex(2, -2).complexToPoint(tl, br, 400, 400, 10, 5));
        assertEquals(new Point(160, 55), new Complex(-1, 3).complexToPoint(tl, br, 400, 400, 10, 5));
        same(2, -2, new Complex(tl, br, 400, 400, 10, 5, new Point(310, 305)));
    }
}
