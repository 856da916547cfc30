// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): zxing core's
// MultiFormatReader with the scanner's hints translated to zxing core hints.
package com.google.gkzxing;

import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class MultiFormatReader {

    private final com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();

    public void setHints(Map<DecodeHintType, ?> hints) {
        Map<com.google.zxing.DecodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        if (hints != null) {
            for (Map.Entry<DecodeHintType, ?> entry : hints.entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey() == DecodeHintType.POSSIBLE_FORMATS && value instanceof Collection) {
                    List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
                    for (Object format : (Collection<?>) value) {
                        formats.add(((BarcodeFormat) format).toZxing());
                    }
                    value = formats;
                }
                zxingHints.put(entry.getKey().toZxing(), value);
            }
        }
        reader.setHints(zxingHints);
    }

    /** Decodes with the hints set before; throws NotFoundException when there is no barcode. */
    public Result decodeWithState(BinaryBitmap image) throws NotFoundException {
        return new Result(reader.decodeWithState(image.bitmap).getText());
    }
}
