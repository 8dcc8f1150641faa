/*
 * Wraps the default MIDI synthesizer to play a short burst of notes. The constructor calls open,
 * which obtains and opens the synthesizer once and caches its channels; crash then sounds a chord
 * on every cached channel; close releases the synthesizer and drops the channels. The ok flag
 * records whether opening succeeded, and crash returns it. Because close clears channels, open
 * must run again before crash is called after a close.
 */
package landaren;

import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Synthesizer;

/*
 * Plays a short MIDI sound effect.
 */
public class MakeSound
{
    /**
     * Set only by open; it stays false when no synthesizer is returned or opening throws.
     */
    boolean ok = false;
    Synthesizer synthesizer;
    MidiChannel channels[];
    MidiChannel cc;
    int numChannels;

    public MakeSound()
    {
        open();
    }

    public boolean crash(int length)
    {
        for ( int j = 0; j < length; j++ )
            for ( int i = 0; i < numChannels; i++ )
            {
                // Plays three adjacent keys at velocity 100 on each channel, repeated length
                // times; nothing is played when length is zero or negative.
                channels[i].noteOn(60, 100);
                channels[i].noteOn(59, 100);
                channels[i].noteOn(61, 100);
            }
        for ( int i = 0; i < numChannels; i++ )
            channels[i].allNotesOff();

        return ok;
    } //crash

    /*------------------------------------------------------------------------------
   *
   *  open creates and opens the synthesizer and fetches its channels.
   *---------------------------------------------------------------------------*/
    public void open()
    {
        try
        {
            // Skips fetching a new synthesizer when one is already held; ok then keeps its earlier
            // value.
            if ( synthesizer == null )
            {
                if ( (synthesizer = MidiSystem.getSynthesizer()) == null )
                {
                    ok = false;
                }
                else
                {
                    synthesizer.open();
                    ok = true;
                }
            }
        } // try
        catch (Exception ex)
        {
            // If synthesizer.open threw, the field is already set, so channels are still read from
            // it below while ok reports failure.
            ok = false;
        }

        // Without a synthesizer there are no channels to play on
        if ( synthesizer != null )
        {
            channels = synthesizer.getChannels();
            numChannels = channels.length;
        }
        else
        {
            channels = new MidiChannel[0];
            numChannels = 0;
        }
    } // open

    /*------------------------------------------------------------------------------
     *
     *  close closes the synthesizer
     *---------------------------------------------------------------------------*/
    public void close()
    {
        if ( synthesizer != null )
        {
            synthesizer.close();
        }
        synthesizer = null;
        channels = null;
    }
}
