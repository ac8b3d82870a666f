/*
 * Turns a string into a Data Matrix BitMatrix in stages: high-level encoding of the text, choice
 * of a symbol from the encoded length and any shape and size hints, error-correction codewords and
 * module placement, then layout of the placed cells into a grid with extra edge rows and columns
 * that is scaled into the requested size. Each stage consumes the previous stage's output.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(
      String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

    // Null contents fail here with NullPointerException from isEmpty; empty contents are rejected
    // before the format and size checks.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      // Each hint replaces its default only when present, leaving FORCE_NONE or null otherwise; a
      // value of the wrong type throws ClassCastException at the cast.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
    //2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement placement =
        new DefaultPlacement(codewords, symbolInfo.i(), symbolInfo.h());
    placement.k();

    //4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

  /**
   * Encode the given symbol info to a bit matrix.
   *
   * @param placement  The DataMatrix placement.
   * @param symbolInfo The symbol info to encode.
   * @return The bit matrix generated.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement,
                                       SymbolInfo symbolInfo,
                                       int width,
                                       int height) {
    int symbolWidth = symbolInfo.i();
    int symbolHeight = symbolInfo.h();

    // The grid is sized from the symbol info, not from symbolWidth and symbolHeight, because extra
    // rows and columns are inserted; matrixX and matrixY index this larger grid while x and y
    // index data cells.
    ByteMatrix matrix = new ByteMatrix(symbolInfo.k(), symbolInfo.j());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // An extra row goes before data row y whenever y is a multiple of e, starting true at column
      // 0 and alternating.
      if ((y % symbolInfo.e) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.k(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.d) == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, placement.e(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.d) == symbolInfo.d - 1) {
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.e) == symbolInfo.e - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.k(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    return scaleMatrix(matrix, width, height);
  }

  private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.e();
    int matrixHeight = matrix.d();
    // Requested sizes below the grid are raised to it, keeping scale at least 1. For a 12x12 grid
    // and a 100x50 request, scale = min(8, 4) = 4, leftPadding = (100 - 48) / 2 = 26 and
    // topPadding = (50 - 48) / 2 = 1.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
    int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

    BitMatrix output;

    // remove padding if requested width or height are too small
    if (height < matrixHeight || width < matrixWidth) {
      leftPadding = 0;
      topPadding = 0;
      output = new BitMatrix(matrixWidth, matrixHeight);
    } else {
      output = new BitMatrix(width, height);
    }

    output.c();

    int outputY = topPadding;
    for (int y = 0; y < matrixHeight; y++) {
      int outputX = leftPadding;
      for (int x = 0; x < matrixWidth; x++) {
        if (matrix.get(x, y) == 1) {
          output.setRegion(outputX, outputY, scale, scale);
        }
        outputX += scale;
      }
      outputY += scale;
    }

    return output;
  }

}
