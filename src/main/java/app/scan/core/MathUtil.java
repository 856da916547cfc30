/*
 * Static helpers in int arithmetic; countPatterns calls binomial repeatedly to rank a set of
 * widths.
 */
package app.scan.core;

final public class MathUtil {
  // n choose k, dividing while multiplying to keep intermediate values small
  public static int binomial(int n, int k) {
    int small = n - k;
    int large = k;
    if (small > large) {
      small = k;
      large = n - k;
    }
    // Each division is exact, because after j multiplications result holds a product of j
    // consecutive integers, which j! divides. Example binomial(5, 2): small is 2 and large is 3,
    // result goes 5, 5/1 = 5, 20, 20/2 = 10, and 10 is returned.
    int result = 1;
    int r = 1;
    for (; n > large; n--) {
      result *= n;
      if (r <= small) {
        result /= r;
        r++;
      }
    }
    for (; r <= small; r++) {
      result /= r;
    }
    return result;
  }
  // Ordinal value of the given element widths among all width combinations with the same total
  public static int countPatterns(int[] upperCaps, int winLen, boolean ignoreEdgeLogic) {
    int totalCapacity = 0;
    for (int cap : upperCaps) {
      totalCapacity += cap;
    }
    int total = 0;
    int currentMask = 0;
    for (int i = 0; i < upperCaps.length - 1; i++) {
      int toUse = 1 << i;
      currentMask |= toUse;
      int value;
      // currentMask gets bit i before the widths are tried and loses it after each one, so it is
      // non-zero on the first try.
      for (value = 1; value < upperCaps[i]; value++, currentMask &= ~toUse) {
        int available = totalCapacity - value;
        int ways = binomial(available - 1, upperCaps.length - i - 2);
        if (ignoreEdgeLogic) {
          int maxSum = upperCaps.length - i - 1;
          if (currentMask == 0 && available - maxSum >= maxSum) {
            ways -= binomial(available - (upperCaps.length - i), upperCaps.length - i - 2);
          }
        }
        if (upperCaps.length - i - 1 > 1) {
          int less = 0;
          // Counts the ways in which one remaining element is wider than winLen, then scales that
          // by how many remaining elements could be that one.
          for (int m = available - (upperCaps.length - i - 2); m > winLen; m--) {
            less += binomial(available - m - 1, upperCaps.length - i - 3);
          }
          ways -= (upperCaps.length - i - 1) * less;
        } else if (available > winLen) {
          ways--;
        }
        total += ways;
      }
      totalCapacity -= value;
    }
    return total;
  }
}
