/*
 * Value holder for a candidate row: a key, its widths, and two end points sharing the y value
 * roiTop.
 */
package app.scan.core;

import core.ResultPoint;

public final class RowCandidate {
  public final ResultPoint[] points;
  public final int[] widths;
  public final int key;
  public RowCandidate(int key, int[] widths, int left, int right, int roiTop) {
    this.key = key;
    this.widths = widths;
    this.points = new ResultPoint[]{
            new ResultPoint(left, roiTop),
            new ResultPoint(right, roiTop)
    };
  }
  public ResultPoint[] getPoints() {
    return points;
  }
  public int[] getWidths() {
    return widths;
  }
  public int getKey() {
    return key;
  }
  /**
   * Equality and hash use only key, so two candidates with equal keys match in sets and maps
   * whatever their widths or points.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RowCandidate)) {
      return false;
    }
    RowCandidate candidate = (RowCandidate) o;
    return key == candidate.key;
  }
  @Override
  public int hashCode() {
    return key;
  }
}
