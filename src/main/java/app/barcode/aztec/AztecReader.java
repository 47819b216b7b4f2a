/*
 * Decodes an Aztec symbol from a binary image. It locates the symbol with the library Detector and
 * passes the detection to the library Decoder, first in normal orientation and then mirrored if
 * that fails. When both attempts fail, the first attempt's exception is rethrown in preference to
 * the second's. On success it reports the corner points to an optional callback hint. It then
 * builds a Result with text, raw bytes, bit count and points, adding byte segments and error
 * correction level as metadata when present. The reader keeps no state between calls.
 */
package app.barcode.aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

public final class AztecReader implements Reader {

    @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Delegates with null hints, so no point callback is used.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {

        // Remembers which exception the first pass threw, so that it can take precedence over a
        // failure of the retry.
        NotFoundException nfe = null;
        FormatException fe = null;
        DecoderResult decoderResult;
        ResultPoint[] points;
        // One detector over the black matrix serves both passes; only the mirror flag passed to
        // detect changes.
        Detector detector = new Detector(image.getBlackMatrix());
        try {
            AztecDetectorResult r = detector.detect(false);
            points = r.getPoints();
            decoderResult = new Decoder().decode(r);
        } catch (NotFoundException e) {
            nfe = e;
            decoderResult = null;
            points = null;
        } catch (FormatException e) {
            fe = e;
            decoderResult = null;
            points = null;
        }

        // Retry with the mirrored symbol when the normal orientation fails
        if (decoderResult == null) {
            try {
                AztecDetectorResult r = detector.detect(true);
                points = r.getPoints();
                decoderResult = new Decoder().decode(r);
            } catch (NotFoundException | FormatException e) {
                // Example: the first pass throws NotFoundException and the retry throws
                // FormatException, so the NotFoundException is the one rethrown.
                if (nfe != null) {
                    throw nfe;
                }
                if (fe != null) {
                    throw fe;
                }
                throw e;
            }
        }

        if (hints != null) {
            // The hint value is cast to ResultPointCallback, so any other object stored under this
            // key throws ClassCastException.
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                decoderResult.getNumBits(),
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

  @Override
  public void reset() {
    // nothing to reset
  }
}
