/*
 * Locates regions of a bit matrix where consecutive lines hold runs of true and false pixels in
 * fixed width ratios, and returns each region's corner points with the matrix that was searched.
 * detect calls collectPatterns, which calls findPatternSet repeatedly. Each findPatternSet runs
 * findPattern twice, once per ratio table, and scatters each run's four corner points into an
 * eight-slot array. findPattern steps across lines and calls findRunRange, which slides a window
 * of run counters along one line and asks scoreRatio whether the widths fit the table. If the
 * first pass finds nothing, the whole search is repeated once on a rotated copy.
 */
package detector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import scan.BitmapSource;
import scan.DecodeHint;
import scan.Point;
import scan.ScanException;
import matrix.BitMatrix;

/**
 * 定位到条形码
 */
public final class PatternLocator {

    /**
     * Slots for the first search's points: its first-line start and end go to slots 0 and 4, and
     * its last-line start and end go to slots 1 and 5.
     */
    private static final int[] horizontalSlots = {0, 4, 1, 5};

    /**
     * Slots for the second search's points: its first-line start and end go to slots 6 and 2, and
     * its last-line start and end go to slots 7 and 3.
     */
    private static final int[] verticalSlots = {6, 2, 7, 3};

    /**
     * Relative widths of alternating runs for the first search, starting with pixels that read
     * true. They sum to 18, so scoreRatio rejects any window shorter than 18 pixels.
     */
    private static final int[] horizontalScanSlots = {8, 1, 1, 1, 1, 1, 1, 3};

    /**
     * Relative widths for the second search: nine runs, which also sum to 18.
     */
    private static final int[] verticalScanSlots = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * 将搜索出来的图案，按照规范坐标摆放
     */
    private static void scatterPoints(Point[] patternList, Point[] results, int[] position) {
        // Copies results[j] into slot position[j]. Both slot tables have four entries, which
        // matches the four-element arrays that findPattern returns.
        for (int j = 0; j < position.length; j++) {
            patternList[position[j]] = results[j];
        }
    }

    /**
     * 搜索条形码
     */
    private static List<Point[]> collectPatterns(boolean tryHarder, BitMatrix bitMatrix) {
        List<Point[]> results = new ArrayList<>();
        int leftX = 0;
        int topY = 0;
        // found is true only after a pattern was found since the last restart. A failure then
        // causes one restart further along, while a failure with found false ends the search.
        boolean found = false;
        while (leftX < bitMatrix.getWidth()) {
            Point[] pattern = findPatternSet(bitMatrix, leftX, topY);
            // Both of these points are null only when both findPattern calls failed, because each
            // call fills all four of its points or none.
            if (pattern[0] == null && pattern[3] == null) {
                if (!found) {
                    break;
                }
                // Look for additional barcodes
                for (Point[] point : results) {
                    Point resultPoint = point[1];
                    if (resultPoint != null) {
                        // The restart goes past every pattern found so far, taking the largest
                        // second coordinate among each pattern's slot 1 and slot 3 points.
                        leftX = Math.max(leftX, (int) resultPoint.getY());
                    }
                    resultPoint = point[3];
                    if (resultPoint != null) {
                        leftX = Math.max(leftX, (int) resultPoint.getY());
                    }
                }
                // Skip a bit beyond the last pattern row and start again from the first column
                leftX += 5;
                topY = 0;
                found = false;
                continue;
            }

            results.add(pattern);
            // Without tryHarder the loop stops after the first pattern.
            if (tryHarder) {
                // Found a barcode. Start searching again from the end of this
                // barcode
                if (pattern[2] != null) {
                    // Resumes from the second search's first-line end, or from the first search's
                    // when the second failed. One of the two is always set here, because the check
                    // above guarantees that at least one findPattern call filled all its points.
                    topY = (int) pattern[2].getX();
                    leftX = (int) pattern[2].getY();
                } else {
                    topY = (int) pattern[4].getX();
                    leftX = (int) pattern[4].getY();
                }
                found = true;
            } else {
                break;
            }
        }
        return results;
    }

    /**
     * 进行二维码搜索，
     */
    public static DetectionResult detect(BitmapSource image, Map<DecodeHint, ?> hints, boolean tryHarder)
        throws ScanException {
        BitMatrix bitMatrix = image.toBitMatrix();
        // The matrix is searched once as given. Only if that yields nothing is a rotated copy
        // searched, and that second result is returned even when it is also empty.
        List<Point[]> patterns = collectPatterns(tryHarder, bitMatrix);
        if (patterns.isEmpty()) {
            // Try again after a rotate
            bitMatrix = bitMatrix.clone();
            bitMatrix.rotate();
            patterns = collectPatterns(tryHarder, bitMatrix);
        }
        return new DetectionResult(bitMatrix, patterns);
    }

    /**
     * 在一行中从 startX 开始搜索与 startCounts 比例相符的黑白块区间，返回起止x坐标，找不到时返回 null。
     */
    private static int[] findRunRange(BitMatrix matrix, int startX, int endX, int startY, boolean horiz, int[] startCounts,
                                      int[] counters) {

        // Walks the first coordinate from startX toward endX while the second stays at startY.
        // counters is zeroed and used as scratch space, and it must be as long as startCounts.
        int x = startX;
        int y = startY;
        int endL = endX;
        boolean scanning = horiz; // start scanning black
        int[] cnts = counters;
        Arrays.fill(cnts, 0, cnts.length, 0);

        // 向外扩展最多3个像素，再计算。
        int range = 0;
        // Backs up at most three pixels while they read true and x stays above 0, so that a run
        // which began just before startX is counted whole.
        while (x > 0 && range++ < 3 && matrix.get(x, y)) {
            x--;
        }

        int[] refs = startCounts;
        int L = refs.length;
        int i = 0;
        // startRange tracks where the current window of counted runs begins.
        int startRange = x;
        for (; x < endL; x++) {

            // The pixel has the same colour as the current run, so the run grows by one.
            if (matrix.get(x, y) != scanning) {
                cnts[i]++;
                continue;
            }

            // inversion
            if (i == L - 1) {
                // All slots are filled, so the window is scored. 0.8 is the tolerance for each run
                // in unit widths, and 0.42 is the limit on total deviation per pixel.
                float score = scoreRatio(cnts, refs, 0.8f);
                if (score < 0.42f) {
                    return new int[]{startRange, x}; // startRange 表示起点，x表示终点
                }
                // No match, so the two oldest runs are dropped and the window start moves past
                // them. Shifting by two keeps slot 0 on a true-reading run, so the colours still
                // line up with startCounts. The run that just ended moves to slot L-3 and the new
                // run starts in slot L-2.
                startRange += cnts[0] + cnts[1];
                // 往前收缩
                System.arraycopy(cnts, 2, cnts, 0, L - 2);
                cnts[L - 2] = 0;
                cnts[L - 1] = 0;

                i--;
            } else {
                i++;
            }
            // The pixel that caused the colour change is the first pixel of the new run.
            cnts[i] = 1;
            scanning = !scanning;
        }

        // The line ended while the last slot was still counting, so the final window is scored
        // with endX - 1 as its end.
        if (i == L - 1) {
            float score = scoreRatio(cnts, refs, 0.8f);
            if (score < 0.42f) {
                return new int[]{startRange, x - 1};
            }
        }
        return null;
    }

    /**
     * 在两区域内搜索图案。
     */
    private static Point[] findPattern(BitMatrix bitMatrix, int maxCols, int maxRows, int startX, int startY, int[] startCounts) {

        int[] startRange = null;
        // x is the line index, stepped by five until some line contains a match. y is the offset
        // from which each line scan starts.
        int x = startX;
        int y = startY;
        boolean info = false;
        Point[] patterns = new Point[4];

        // 垂直搜索用来锁定 x1
        for (; x < maxCols; x += 5) {

            int[] counters = new int[startCounts.length];

            // 搜索连续白/黑块
            startRange = findRunRange(bitMatrix, y, maxRows, x, false, startCounts, counters);

            // A hit on a coarse step is refined by walking x back one line at a time to the first
            // line that still matches, keeping that line's range.
            if (startRange != null) {

                // 垂直向上再搜索
                while (x > 0) {
                    x--;
                    int[] range = findRunRange(bitMatrix, y, maxRows, x, false, startCounts, counters);
                    if (range != null) {
                        startRange = range;
                    } else {
                        // Steps back onto the last line that matched.
                        x++;
                        break;
                    }
                }
                // Each Point takes the run offset first and the line index second. collectPatterns
                // and findPatternSet rely on that order when they read getX and getY.
                patterns[0] = new Point(startRange[0], x);
                patterns[1] = new Point(startRange[1], x);
                info = true;
                break;
            }

        }

        // Scan down. If vertical scan fails, search has failed
        int found = x + 1;
        // If no line matched, found is x + 1 with x already past maxCols, so the distance check
        // below clears the result.
        if (info) {
            int[] radius = {(int) patterns[0].getX(), (int) patterns[1].getX()};

            int skippedRows = 0;// 如果连续25行曲线搜索失败，说明到尽头了。
            int row = found;
            for (; row < maxCols; row++) {
                // 搜索时，从上一次图案的起点开始(radius[0])，往范围内的白块逼近
                int[] bias = findRunRange(bitMatrix, radius[0], maxRows, row, false, startCounts, new int[startCounts.length]);

                // A line continues the region only if both of its ends moved by fewer than 5
                // pixels from the last accepted line. That line's range then becomes the new
                // reference, so gradual drift is followed.
                if (bias != null && Math.abs(radius[0] - bias[0]) < 5 && Math.abs(radius[1] - bias[1]) < 5) {
                    // 寻找规则的下边线。
                    radius = bias;
                    skippedRows = 0;
                } else {
                    // 连续失败超过25行时停止
                    if (skippedRows > 50 * (0.5)) {
                        break;
                    } else {
                        skippedRows++;
                    }
                }
            }
            found = row - (skippedRows + 1);
            patterns[2] = new Point(radius[0], found);
            patterns[3] = new Point(radius[1], found);
        }

        // 上边和下边相距不足10行时，判断为失败。
        if (found - x < 10) {
            // All four points are cleared together, so the result is either fully set or fully
            // null.
            Arrays.fill(patterns, null);

        }

        return patterns;
    }

    /**
     * 搜索一个图案
     */
    private static Point[] findPatternSet(BitMatrix bitMatrix, int col, int row) {

        int maxCols = bitMatrix.getWidth();
        int maxRows = bitMatrix.getHeight();
        // Slots are filled as laid out by horizontalSlots and verticalSlots, and a failed search
        // leaves its four slots null.
        Point[] patternCenter = new Point[8];

        Point[] horizontalPlus = findPattern(bitMatrix, maxCols, maxRows, col, row, horizontalScanSlots);
        scatterPoints(patternCenter, horizontalPlus, horizontalSlots);

        // The second search starts on the same line, at the first search's first-line end. If the
        // first search failed, the second starts where the first did.
        if (patternCenter[4] != null) {
            row = (int) patternCenter[4].getX();
            col = (int) patternCenter[4].getY();
        }

        Point[] pvp = findPattern(bitMatrix, maxCols, maxRows, col, row, verticalScanSlots);
        scatterPoints(patternCenter, pvp, verticalSlots);
        return patternCenter;
    }

    /**
     * Returns the mean absolute deviation per pixel between pattern and pattern2 scaled to the
     * same total. It returns infinity when pattern covers fewer pixels than pattern2 sums to, or
     * when any single run deviates by more than maxIndividualVariance unit widths. Example against
     * widths summing to 18: counts 17,2,2,2,2,2,2,5 total 36, so the unit is 2, the deviations are
     * 1,0,0,0,0,0,0,1, each within 1.6, and the result is 2/36 ≈ 0.056.
     */
    private static float scoreRatio(int[] pattern, int[] pattern2, float maxIndividualVariance) {
        int patternLength = pattern.length;
        int total = 0;
        int patternScaledTotal = 0;
        for (int i = 0; i < patternLength; i++) {
            total += pattern[i];
            patternScaledTotal += pattern2[i];
        }
        if (total < patternScaledTotal) {
            return Float.POSITIVE_INFINITY;
        }

        // Pixels per unit of pattern2. The per-run limit is then converted from units into pixels.
        float unitBarWidth = (float)total / patternScaledTotal;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < patternLength; x++) {
            int counter = pattern[x];
            float scaledPattern = pattern2[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

}
