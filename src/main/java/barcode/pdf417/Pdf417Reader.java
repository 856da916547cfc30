/*
 * Finds PDF417 symbols in a binary image with ZXing's detector and decodes each one with its
 * scanning decoder. The text, raw bytes, corner points, error-correction level and optional
 * Pdf417Metadata are wrapped into ZXing Results. Codeword width bounds for the decoder are
 * estimated from horizontal spans between detected corner pairs. The Reader methods look for a
 * single symbol and return the first result.
 */
package barcode.pdf417;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 该实现可以解码PDF417码
 */
public final class Pdf417Reader implements Reader {

    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();
        // A format or checksum failure on any one symbol throws out of the loop, so no partial
        // results are returned.
        PDF417DetectorResult detectionResult = Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : detectionResult.getPoints()) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectionResult.getBits(),
                    points[4],
                    points[5],
                    points[6],
                    points[7],
                    computeMinWidth(points),
                    computeMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // The decoder's extra object is cast directly, so anything other than a Pdf417Metadata
            // or null raises ClassCastException.
            Pdf417Metadata metadata = (Pdf417Metadata) decoderResult.getOther();
            if (metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
            }
            results.add(result);
        }
        return results.toArray(new Result[results.size()]);
    }

    /**
     * Takes the largest of four horizontal spans, scaling two of them by 17/18 in integer math;
     * for spans 34, 36, 33 and a missing pair (0), max(max(34, 36*17/18=34), max(33, 0)) = 34.
     */
    public static int computeMaxWidth(ResultPoint[] p) {
        return Math.max(
                Math.max(distanceBetween(p[0], p[4]), distanceBetween(p[6], p[2]) * 17 / 18),
                Math.max(distanceBetween(p[1], p[5]), distanceBetween(p[7], p[3]) * 17 / 18));
    }

    /**
     * Returns 0 for a missing point, so that pair can never raise computeMaxWidth above the other
     * spans.
     */
    public static int distanceBetween(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return 0;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }

    /**
     * Mirror of computeMaxWidth taking the smallest span; spans 34, 36, 33 and 40 give min(min(34,
     * 34), min(33, 37)) = 33.
     */
    public static int computeMinWidth(ResultPoint[] p) {
        return Math.min(
                Math.min(minDistanceBetween(p[0], p[4]), minDistanceBetween(p[6], p[2]) * 17 / 18),
                Math.min(minDistanceBetween(p[1], p[5]), minDistanceBetween(p[7], p[3]) * 17 / 18));
    }


    public static int minDistanceBetween(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        // Only the first symbol is returned; an empty result raises ZXing's shared
        // NotFoundException.
        Result[] results = decodeAll(image, hints, false);
        if (results == null || results.length == 0 || results[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results[0];
    }

    @Override
    public void reset() {
        // nothing to reset
    }

}
