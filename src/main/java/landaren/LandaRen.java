package landaren;

/*-----------------------------------------------------------------------------------------
 *  Creates the PrincArg frame and starts it with a call to init().
 *-----------------------------------------------------------------------------------------*/
public class LandaRen
{
    public static void main(String[] args)
    {
        PrincArg f = new PrincArg();
        // DISPOSE_ON_CLOSE releases only this window, so the JVM exits only when no other
        // non-daemon threads are left.
        f.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        // The frame does its own setup in init, which is called only after the close behaviour is
        // set.
        f.init();
    } //main
}
