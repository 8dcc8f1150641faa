/*
 * Plays a crash burst and checks that sound reached the device file: the bytes are read as 16-bit
 * little-endian signed samples, and more than 1000 of them must exceed 1000 in magnitude.
 */
package landaren;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

/** The build points ALSA at stubs/asoundrc, whose default device writes what is played to target/sound.raw. */
class MakeSoundTest {
    @Test
    void crashPlaysBurstIntoStandInDevice() throws Exception {
        MakeSound sound = new MakeSound();
        assertTrue(sound.crash(3));
        // Gives playback half a second before the line is closed.
        Thread.sleep(500);
        sound.close();
        byte[] raw;
        try (InputStream in = new FileInputStream("target/sound.raw")) {
            raw = in.readNBytes(1 << 22);
        }
        int loud = 0;
        for (int i = 0; i + 1 < raw.length; i += 2)
            if (Math.abs((short) ((raw[i + 1] << 8) | (raw[i] & 0xff))) > 1000) loud++;
        assertTrue(loud > 1000, "samples of the burst: " + loud);
    }
}
