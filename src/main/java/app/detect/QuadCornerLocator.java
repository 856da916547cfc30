/*
 * Finds the four corners of a black region in a BitMatrix. It starts from a small square window
 * around a point and pushes each side outward until no border line holds black. Then, at each
 * window corner, it walks short diagonal segments inward and keeps the first black pixel it meets.
 * A constructor fixes the starting window and checks that it fits inside the matrix. findCorners
 * copies those bounds into locals, so each call starts from the same window, and it calls
 * scanLineForBlack, findBlackOnSegment and orderCorners in that order. Every failure throws
 * NotFoundException.
 */
package app.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * 四边形拐点定位器
 */
public final class QuadCornerLocator {

    /** BitMatrix */
    public final BitMatrix matrix;

    /** 高宽 */
    public final int height;
    /**
     * Cached from the matrix so the scan loops do not query it each time.
     */
    public final int width;

    /** 扫描线 */
    public final int left;
    /**
     * The starting window bounds are inclusive, and the constructor guarantees they lie inside the
     * matrix.
     */
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * 创建一个四边形拐点定位器
     * @param matrix BitMatrix
     * @throws NotFoundException 未找到
     */
    public QuadCornerLocator(BitMatrix matrix) throws NotFoundException {
        // Uses a 10-pixel window at the centre. For a 100x100 matrix, halfSize is 5 and the window
        // spans 45..55 on both axes.
        this(matrix, 10, matrix.getWidth() / 2, matrix.getHeight() / 2);
    }

    /**
     * 创建一个四边形拐点定位器
     * @param matrix BitMatrix
     * @param initSize 初始扫描线大小
     * @param x 起始横坐标
     * @param y 起始纵坐标
     * @throws NotFoundException 未找到
     */
    public QuadCornerLocator(BitMatrix matrix, int initSize, int x, int y) throws NotFoundException {
        this.matrix = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();

        // Integer division makes odd sizes round down. initSize 11 gives halfSize 5, the same
        // window as initSize 10.
        int halfSize = initSize / 2;
        left = x - halfSize;
        right = x + halfSize;
        top = y - halfSize;
        bottom = y + halfSize;

        // bottom and right must be strictly below height and width because the bounds are
        // inclusive pixel indices.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * 查找角点
     * @return 所有的角点
     * @throws NotFoundException 未找到
     */
    public ResultPoint[] findCorners() throws NotFoundException {
        // 找到 初步近似矩形
        int left = this.left;
        // Locals are used so that growing the window never changes the fields, and findCorners can
        // be called again with the same start.
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean aborted = false;
        // Starts true so the expansion loop runs at least once.
        boolean foundBlackOnBorder = true;
        boolean blackSeenOnBorder = false;
        boolean leftBlackSeen, rightBlackSeen, topBlackSeen, bottomBlackSeen;
        leftBlackSeen = rightBlackSeen = topBlackSeen = bottomBlackSeen = false;

        // 只要边界上还有黑点，就继续向四周扩展
        while (foundBlackOnBorder) {
            foundBlackOnBorder = false;

            boolean rhsBlack = true;
            // Until black is first seen on this side, the column moves right even when it is
            // white, so the search travels out to the region. After that it stops at the first
            // all-white column. The sides grow in the order right, bottom, left, top, and each
            // scan uses the bounds already widened by the sides before it.
            while ((rhsBlack || (!rightBlackSeen)) && right < width) {
                rhsBlack = scanLineForBlack(top, bottom, right, false);
                if (rhsBlack) {
                    right += 1;     // Grow right
                    rightBlackSeen = true;  // Mark black once seen
                    foundBlackOnBorder = true;
                } else if (!rightBlackSeen) {
                    right += 1;
                }
            }
            // Reaching the matrix edge means the region was not enclosed by white, so the search
            // gives up.
            if (right >= width) {
                aborted = true;
                break;
            }

            boolean bottomBlack = true;
            while ((bottomBlack || (!bottomBlackSeen)) && bottom < height) {
                bottomBlack = scanLineForBlack(left, right, bottom, true);
                if (bottomBlack) {
                    bottom += 1;     // Grow bottom
                    bottomBlackSeen = true; // Mark black once seen
                    foundBlackOnBorder = true;
                } else if (!bottomBlackSeen) {
                    bottom += 1;
                }
            }
            if (bottom >= height) {
                aborted = true;
                break;
            }

            boolean lhsBlack = true;
            while ((lhsBlack || (!leftBlackSeen)) && left >= 0) {
                lhsBlack = scanLineForBlack(top, bottom, left, false);
                if (lhsBlack) {
                    left -= 1;     // Grow left
                    leftBlackSeen = true; // Mark black once seen
                    foundBlackOnBorder = true;
                } else if (!leftBlackSeen) {
                    left -= 1;
                }
            }
            if (left < 0) {
                aborted = true;
                break;
            }

            boolean topBlack = true;
            while ((topBlack || (!topBlackSeen)) && top >= 0) {
                topBlack = scanLineForBlack(left, right, top, true);
                if (topBlack) {
                    top -= 1;     // Grow top
                    foundBlackOnBorder = true;
                    topBlackSeen = true; // Mark black once seen
                } else if (!topBlackSeen){
                    top -= 1;
                }
            }
            if (top < 0) {
                aborted = true;
                break;
            }

            if (foundBlackOnBorder) {
                blackSeenOnBorder = true;
            }
        }
        // The search fails if any side ran off the matrix, or if no pass ever found black on a
        // border.
        if (aborted || !blackSeenOnBorder) {
            throw NotFoundException.getNotFoundInstance();
        }


        // 找到真实的角点
        ResultPoint bottomRight, bottomLeft, topLeft, topRight;
        bottomRight = bottomLeft = topLeft = topRight = null;
        int nudge = 1;
        // maxSize limits how far each corner search may move inward, measured by the final window
        // width.
        int maxSize = right - left;

        // Bottom left
        for (; bottomLeft == null && nudge < maxSize; nudge++) {
            // With nudge 1 the segment goes from (left, bottom-1) to (left+1, bottom). Its rounded
            // length is 1, so only (left, bottom-1) is tested. Each later nudge moves the diagonal
            // one step further into the corner.
            bottomLeft = findBlackOnSegment(left, bottom - nudge, left + nudge, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Top left
        nudge = 1;
        for (; topLeft == null && nudge < maxSize; nudge++) {
            // Mirrors the bottom-left search, from the top-left corner of the window.
            topLeft = findBlackOnSegment(left, top + nudge, left + nudge, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Top right
        nudge = 1;
        for (; topRight == null && nudge < maxSize; nudge++) {
            // The x offset is negated because the segment must move inward from the right edge.
            topRight = findBlackOnSegment(right, top + nudge, right - nudge, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Lastly get the bottom right corner
        nudge = 1;
        for (; bottomRight == null && nudge < maxSize; nudge++) {
            bottomRight = findBlackOnSegment(right, bottom - nudge, right - nudge, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // 排序
        return orderCorners(bottomRight, bottomLeft, topRight, topLeft);
    }

    /**
     * 查找指定索引的行/列是否包含一个黑色点
     * @param start 开始
     * @param end 结束
     * @param fixed 固定索引
     * @param horizontal 行/列
     * @return 指定索引的行/列是否包含一个黑色点
     */
    public final boolean scanLineForBlack(int start, int end, int fixed, boolean horizontal) {
        // Both ends are inclusive. A horizontal scan reads row fixed across x = start..end, and a
        // vertical scan reads column fixed across y = start..end. It returns at the first black
        // pixel.
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (matrix.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (matrix.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint findBlackOnSegment(float aX, float aY, float bX, float bY) {

        // dist sets both the number of samples and the step size. Samples run from a toward b with
        // i < dist, so b itself is never tested. If dist rounds to 0, nothing is sampled and the
        // result is null.
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float xStep = (bX - aX) / dist;
        float yStep = (bY - aY) / dist;

        for (int i = 0; i < dist; i++) {
            int x = MathUtils.round(aX + i * xStep);
            int y = MathUtils.round(aY + i * yStep);
            if (matrix.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * findCorners passes a=bottomRight, b=bottomLeft, c=topRight, d=topLeft. The result order is
     * topLeft, bottomLeft, topRight, bottomRight, and each point is shifted by one pixel on each
     * axis.
     */
    public final ResultPoint[] orderCorners(ResultPoint a, ResultPoint b, ResultPoint c, ResultPoint d) {

        float a0 = a.getX();
        float a1 = a.getY();

        float b0 = b.getX();
        float b1 = b.getY();

        float c0 = c.getX();
        float c1 = c.getY();

        float d0 = d.getX();
        float d1 = d.getY();

        // Float division keeps the half pixel, so width 101 splits at 50.5. The offsets used
        // depend on which half the bottom-right point falls in.
        if (a0 < (width / 2.0f)) {
            return new ResultPoint[] {
                new ResultPoint(d0 - 1, d1 + 1),
                new ResultPoint(b0 + 1, b1 + 1),
                new ResultPoint(c0 - 1, c1 - 1),
                new ResultPoint(a0 + 1, a1 - 1),
            };
        }

        // In this branch every point moves one pixel toward the window centre. For example,
        // topLeft becomes (x+1, y+1) and bottomRight becomes (x-1, y-1).
        return new ResultPoint[] {
            new ResultPoint(d0 + 1, d1 + 1),
            new ResultPoint(b0 + 1, b1 - 1),
            new ResultPoint(c0 - 1, c1 + 1),
            new ResultPoint(a0 - 1, a1 - 1),
        };

    }
}
