/*
 * Abstract pattern reader that keeps reusable count, score and parity arrays on each instance,
 * plus static helpers that adjust, validate and match counts. The getters return the arrays
 * themselves, not copies.
 */
package app.scan.core;

import reader.PatternBase;

import core.ScanException;

public abstract class PatternReader extends PatternBase {
  public final int[] leftCounts = new int[4];
  public final int[] counts = new int[8];
  public final float[] leftScores = new float[4];
  public final float[] rightScores = new float[4];
  public final int[] leftParities = new int[counts.length / 2];
  public final int[] rightParities = new int[counts.length / 2];
  /**
   * Lowers the count with the smallest score; on equal scores the earliest index wins, since only
   * a strictly smaller score replaces it.
   */
  public static void decrementMin(int[] counts, float[] scores) {
    int indexOfMin = 0;
    float score = scores[0];
    for (int i = 1; i < counts.length; i++) {
      if (scores[i] < score) {
        score = scores[i];
        indexOfMin = i;
      }
    }
    counts[indexOfMin]--;
  }
  public static void incrementMax(int[] counts, float[] scores) {
    int indexOfMax = 0;
    float score = scores[0];
    for (int i = 1; i < counts.length; i++) {
      if (scores[i] > score) {
        score = scores[i];
        indexOfMax = i;
      }
    }
    counts[indexOfMax]++;
  }
  // The first two counts must take the expected share of the four, and no count may be ten times another.
  public static boolean isValidRatio(int[] counts) {
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (int count : counts) {
      if (count > max)max = count;
      if (count < min)min = count;
    }
    // Example: counts {5, 5, 1, 1} pass here since 5 < 10; the left two make 10 of 12, about
    // 0.833, which is inside the range, so the result is true.
    if (max >= 10 * min) {
      return false;
    }
    float total = counts[0] + counts[1] + counts[2] + counts[3];
    float left = counts[0] + counts[1];
    float ratio = left / total;
    if (ratio < 0.7916667f || ratio > 0.89285713f) {
      return false;
    }
    return true;
  }
  public final int[] getCounts() {
    return counts;
  }
  public final int[] getLeftCounts() {
    return leftCounts;
  }
  public final int[] getRightParities() {
    return rightParities;
  }
  public final float[] getRightScores() {
    return rightScores;
  }
  public final int[] getLeftParities() {
    return leftParities;
  }
  public final float[] getLeftScores() {
    return leftScores;
  }
  // Returns the index of the first pattern close enough to the counts.
  public static int findBestMatch(int[] counts, int[][] patterns) throws ScanException {
    for (int i = 0; i < patterns.length; i++) {
      if (PatternBase.patternVariance(counts, patterns[i], 0.45f) < 0.2f) {
        return i;
      }
    }
    throw ScanException.getInstance();
  }
}
