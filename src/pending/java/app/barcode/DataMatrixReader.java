package app.barcode;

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
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

  /**
   * One shared empty array is used for pure-barcode decodes, because no detector points exist on
   * that path.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * The reader keeps no per-image state, so reset() has nothing to clear.
   */
  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of PURE_BARCODE is checked. Its value is never read, so even FALSE selects
    // the pure path.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractMatrix(image.b());
      decoderResult = decoder.decode(bits);
      points = NO_POINTS;
    } else {
        DetectorResult detectorResult = new Detector(image.b()).c();
        decoderResult = decoder.decode(detectorResult.getBits());
        points = detectorResult.getPoints();
    }

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    // Optional metadata is attached only when the decoder supplied it. Callers must allow for
    // absent keys.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getEcLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Reads the modules of a code from a "pure" image -- a monochrome image which holds only
   * an unrotated, unskewed code with some white border around it.
   */
  private static BitMatrix extractMatrix(BitMatrix image) throws NotFoundException {
    int[] leftTopBlack = image.m();
    int[] rightBottomBlack = image.g();
    // If either corner is null, decoding stops with NotFoundException before any sampling.
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = measureModuleSize(leftTopBlack, image);

    // Each corner array is read as {x, y}.
    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Integer division drops a partial trailing module. Example: left 10, right 109 and moduleSize
    // 5 give 100 / 5 = 20 modules.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = moduleSize >> 1;
    // Example: with moduleSize 5 the nudge is 2, so the columns sampled are 12, 17, 22, and so on.
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.f(left + x * moduleSize, iOffset)) {
          bits.u(x, y);
        }
      }
    }
    return bits;
  }

  // Length of the dark run that starts at the top-left dark module.
  private static int measureModuleSize(int[] startPos, BitMatrix image) throws NotFoundException {
    int width = image.n();
    int x = startPos[0];
    int y = startPos[1];
    while (x < width && image.f(x, y)) {
      x++;
    }
    // A run that reaches the image width has no end, so no module size can be taken from it.
    if (x == width) {
      throw NotFoundException.getNotFoundInstance();
    }
    int moduleSize = x - startPos[0];
    // Zero means the start position itself failed the test, and dividing by it later would throw.
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
