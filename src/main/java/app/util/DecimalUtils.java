/*
 * Formats a double as a whole number with the DecimalFormat pattern "0", which rounds half-even,
 * so 2.5 becomes "2".
 */
package app.util;

import java.text.DecimalFormat;

public class DecimalUtils {

    public static String formatInteger(double amount) {
        return new DecimalFormat("0").format(amount);
    }
}
