/*
 * Decodes a MaxiCode symbol without locating it first. The reader only proceeds when the
 * PURE_BARCODE hint is present. It takes the bounding box of the black pixels, samples that box
 * into the 30x33 module grid MaxiCode uses, and passes the grid to ZXing's MaxiCode Decoder. It
 * then wraps the decoded text and raw bytes in a Result that has no result points.
 */
package app.barcode;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * Decodes a MaxiCode image. Only pure barcode images are supported, so the
 * {@link DecodeHintType#PURE_BARCODE} hint has to be present.
 */
public final class PureBarcodeReader implements Reader {

  /**
   * One shared empty array serves every result, because a pure image gives no finder or corner
   * points to report.
   */
  private static final ResultPoint[] emptyPoints = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // Without the PURE_BARCODE hint, decoding fails as not found even if the image holds a
    // readable symbol.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }

    BitMatrix bits = sampleBits(image.getBlackMatrix());
    DecoderResult decoderResult = decoder.decode(bits, hints);
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), emptyPoints, BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getECLevel();
    // Error correction level metadata is attached only when the decoder reports a level.
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * This method samples the barcode inside the image's enclosing rectangle
   * in to a fixed size 30x33 MaxiCode bit matrix. Odd rows are shifted by
   * half a module.
   */
  private static BitMatrix sampleBits(BitMatrix image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // A null rectangle means the image has no black pixels to sample.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int hexHeight = enclosingRectangle[3];

    BitMatrix bits = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      // Samples the vertical center of each row band. With top 0 and hexHeight 66, row 1 reads
      // pixel row (66 + 33) / 33 = 3.
      int iy = top + (y * hexHeight + hexHeight / 2) / 33;
      // Gives odd rows half the box width before the division by 30, which works out to half a
      // module. With width 60, row 1 and column 0 read x = (0 + 30 + 30) / 30 = 2, compared with x
      // = 1 on even rows.
      int xOffset = (y & 0x01) * width / 2;
      for (int x = 0; x < 30; x++) {
        int ix = left + (x * width + width / 2 + xOffset) / 30;
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }

      }
    }

    return bits;
  }

  @Override
  public void reset() {
    // nothing to reset
  }
}
