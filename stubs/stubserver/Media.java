// Stand-in for the app's REST server (see StandInServer): the media files the server generates on request,
// a plain solid-colour PNG image and a short WAV tone, both derived from the file name's hash.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {

    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private static final int SAMPLE_RATE = 22050;
    /** A fraction of a second: 0.3 s. */
    private static final int SAMPLES = SAMPLE_RATE * 3 / 10;

    private Media() {
    }

    /** An RGB PNG of WIDTH x HEIGHT in one colour chosen by the name's hash. */
    static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() * 0x9E3779B1) >>> 8;
        byte[] raw = new byte[HEIGHT * (1 + WIDTH * 3)];
        int i = 0;
        for (int y = 0; y < HEIGHT; y++) {
            raw[i++] = 0; // filter type None
            for (int x = 0; x < WIDTH; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(packed);
        deflater.write(raw);
        deflater.close();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(WIDTH).putInt(HEIGHT);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mono 16-bit PCM WAV: a sine tone of 300-811 Hz (by the name's hash), faded in and out. */
    static byte[] wav(String name) {
        double frequency = 300 + (name.hashCode() & 0x1FF);
        ByteBuffer b = ByteBuffer.allocate(44 + SAMPLES * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + SAMPLES * 2);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        b.putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2);
        b.putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(SAMPLES * 2);
        for (int i = 0; i < SAMPLES; i++) {
            double envelope = Math.min(1.0, Math.min(i, SAMPLES - i) / (SAMPLE_RATE * 0.02));
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * envelope * 12000));
        }
        return b.array();
    }
}
