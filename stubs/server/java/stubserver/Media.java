/*
 * Builds small media bodies in memory and picks a content type from a path's ending. png paints a
 * background and a circle whose hue comes from the low byte of the name's hash code. wav writes a
 * 44-byte RIFF header, then 8000 unsigned 8-bit sine samples, using le for little-endian fields.
 * pdf records each object's byte offset for its xref table.
 */
package stubserver;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Small media files made by the stand-in: PNG pictures, a WAV tone, a PDF page and a tiny video file. */
final class Media {
    private Media() {
    }

    static String type(String p) {
        return p.endsWith(".png") ? "image/png" : p.endsWith(".wav") ? "audio/wav" : p.endsWith(".mp4") ? "video/mp4"
                : p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".lrc") ? "text/plain; charset=utf-8" : "application/octet-stream";
    }

    /** A 160x120 picture whose colour follows the name. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.35f, 0.9f)));
        g.fillRect(0, 0, 160, 120);
        g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.6f, 0.6f)));
        g.fillOval(50, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    /** One second of a soft 440 Hz tone, 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int n = 8000;
        byte[] b = new byte[44 + n];
        String hdr = "RIFF....WAVEfmt ";
        System.arraycopy(hdr.getBytes(StandardCharsets.US_ASCII), 0, b, 0, 16);
        le(b, 4, 36 + n);
        le(b, 16, 16);
        b[20] = 1;
        b[22] = 1;
        le(b, 24, 8000);
        le(b, 28, 8000);
        b[32] = 1;
        b[34] = 8;
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        le(b, 40, n);
        for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
        return b;
    }

    private static void le(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    /** No video encoder comes with the JDK: a tiny MP4 file type box stands in for the clip. */
    static byte[] video() {
        byte[] b = new byte[24];
        b[3] = 24;
        System.arraycopy("ftypisom\0\0\2\0isomiso2".getBytes(StandardCharsets.US_ASCII), 0, b, 4, 20);
        return b;
    }

    /** A one-page PDF showing the title. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 20 Tf 60 700 Td (" + text + ") Tj 0 -30 Td /F1 12 Tf (Sample document of the stand-in server.) Tj ET";
        String[] obj = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        StringBuilder x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            x.append(String.format("%010d 00000 n \n", s.length()));
            s.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int at = s.length();
        s.append(x).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
