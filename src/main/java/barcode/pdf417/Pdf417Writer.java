/*
 * Turns text into a PDF417 BitMatrix. encode reads ZXing hints over defaults of a 30-module margin
 * and error-correction level 2. encodeMatrix lets the ZXing encoder lay out the codewords, then
 * picks an orientation and an integer scale that fit the requested size. buildMatrix copies the
 * byte grid into a BitMatrix inside the margin, and rotate90 turns the grid when the requested
 * shape and the barcode's shape disagree.
 */
package barcode.pdf417;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

    /**
     * Writes source rows from the bottom up, so the grid is flipped vertically; for 3 rows and
     * margin 2 the height is 7 and rows land at y = 4, 3, 2. Every row is read to the width of the
     * first.
     */
    public static BitMatrix buildMatrix(byte[][] index, int margin) {
        int matrixWidth = index[0].length + (2 * margin);
        int matrixHeight = index.length + (2 * margin);
        BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
        matrix.clear();
        int yOutput = matrix.getHeight() - margin - 1;
        for (int y = 0; y < index.length; y++) {
            byte[] row = index[y];
            for (int x = 0; x < index[0].length; x++) {
                if (row[x] == 1) {
                    matrix.set(x + margin, yOutput);
                }
            }
            yOutput--;
        }
        return matrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Any value whose text is not true, ignoring case, turns compact mode off.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(),
                        dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A non-numeric MARGIN or ERROR_CORRECTION value throws NumberFormatException; an
                // unknown compaction name or charset throws from valueOf or forName.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }
        return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

    public static BitMatrix encodeMatrix(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // A barcode 100 wide and 40 tall requested at 200 by 400 is portrait by request but
        // landscape itself, so it is turned.
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate90(originalScale);
            rotated = true;
        }

        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;

        // Integer division: a 400 by 200 target against a 100 by 40 grid gives min(4, 5) = 4.
        int scale = Math.min(scaleX, scaleY);

        // A scale of 0, when the target is smaller than the barcode, falls through to the 1-by-4
        // version, so the result can exceed the requested size.
        if (scale > 1) {
            byte[][] scaledMatrix =
                    encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (rotated) {
                scaledMatrix = rotate90(scaledMatrix);
            }
            return buildMatrix(scaledMatrix, margin);
        }
        return buildMatrix(originalScale, margin);
    }

    /**
     * Rotates clockwise: input row y becomes output column rows - 1 - y, so a 2 by 3 input becomes
     * 3 by 2 with input[0][0] at output[0][1].
     */
    public static byte[][] rotate90(byte[][] input) {
        byte[][] output = new byte[input[0].length][input.length];
        for (int y = 0; y < input.length; y++) {
            int outputX = output[0].length - y - 1;
            for (int x = 0; x < input[0].length; x++) {
                output[x][outputX] = input[y][x];
            }
        }
        return output;
    }
}
