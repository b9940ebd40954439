/*
 * Both outputs are computed from the seed alone, so the same seed always yields the same bytes.
 * Each colour channel is one of the seed's three low bytes, cut to 7 bits and offset by 0x60. The
 * tone's pitch is 220 plus the absolute value of seed % 440, giving 220 to 659 Hz.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the backend stand-in: makes the files its catalogue points at, so tests need no
 * internet. A one-colour 32x32 PNG for an image, a one-second tone as 8-bit WAV for a track.
 */
final class Media {
    private Media() {
    }

    static byte[] png(int seed) throws IOException {
        int w = 32;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (0x60 + (seed & 0x7f));
                raw[o + 1] = (byte) (0x60 + ((seed >> 8) & 0x7f));
                raw[o + 2] = (byte) (0x60 + ((seed >> 16) & 0x7f));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = d.deflate(buf);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(w);
        h.writeInt(w);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    static byte[] wav(int seed) {
        int rate = 8000;
        double hz = 220 + Math.abs(seed % 440);
        byte[] out = new byte[44 + rate];
        String head = "RIFF....WAVEfmt ";
        for (int k = 0; k < 16; k++) out[k] = (byte) head.charAt(k);
        le(out, 4, 36 + rate);
        le(out, 16, 16);
        out[20] = 1;
        out[22] = 1;
        le(out, 24, rate);
        le(out, 28, rate);
        out[32] = 1;
        out[34] = 8;
        out[36] = 'd';
        out[37] = 'a';
        out[38] = 't';
        out[39] = 'a';
        le(out, 40, rate);
        for (int k = 0; k < rate; k++) out[44 + k] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * k / rate));
        return out;
    }

    private static void le(byte[] b, int at, int v) {
        for (int k = 0; k < 4; k++) b[at + k] = (byte) (v >> (8 * k));
    }
}
