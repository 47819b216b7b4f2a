/*
 * Holds a detected Aztec symbol's sampled bit grid and corner points, as stored by DetectorResult.
 * It adds three values fixed at construction: whether the symbol is compact, its data block count
 * and its layer count.
 */
package app.barcode.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {

    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    public AztecDetectorResult(BitMatrix bits,
                               ResultPoint[] points,
                               boolean compact,
                               int nbDatablocks,
                               int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public boolean isCompact() {
        return compact;
    }

}
