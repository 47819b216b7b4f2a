/*
 * Carries the outcome of one search: the bit matrix the patterns were found in, which
 * PatternLocator may replace with a rotated copy, and the list of eight-slot point arrays found in
 * it.
 */
package detector;

import java.util.List;

import scan.Point;
import matrix.BitMatrix;

/**
 * 条形码检测。
 */
public final class DetectionResult {

    private final BitMatrix bitMatrix;
    private final List<Point[]> patterns;

    public DetectionResult(BitMatrix bitMatrix, List<Point[]> patterns) {
        this.bitMatrix = bitMatrix;
        this.patterns = patterns;
    }

    public BitMatrix getBitMatrix() {
        return bitMatrix;
    }

    public List<Point[]> getPatterns() {
        return patterns;
    }

}
