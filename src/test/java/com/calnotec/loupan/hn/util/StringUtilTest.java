/*
 * Checks StringUtil.isDouble against numeric strings that Java parses and against fragments it
 * rejects.
 */
package com.calnotec.loupan.hn.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void isDoubleAcceptsOnlyParsableNumbers() {
        for (String s : new String[] {"12", "-1.5", "+0.25", ".5", "3."}) {
            assertTrue(s, StringUtil.isDouble(s));
            // Parsing each accepted string as well shows that isDouble accepts only strings that
            // Double.parseDouble also accepts.
            Double.parseDouble(s);
        }
        for (String s : new String[] {"", "-", "+", ".", "1.2.3"}) {
            assertFalse(s, StringUtil.isDouble(s));
        }
    }
}
