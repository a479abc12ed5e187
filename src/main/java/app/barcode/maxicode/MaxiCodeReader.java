/*
 * Decodes a MaxiCode by treating the bounding box of all black pixels as the symbol. decode gets
 * the binarized matrix, and sampleGrid reads one pixel per module into a 30 by 33 grid. The
 * library Decoder then turns that grid into text, raw bytes and an optional error-correction
 * level. The sampling is axis-aligned, and results carry no corner points.
 */
package app.barcode.maxicode;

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
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

public final class MaxiCodeReader implements Reader {
    /**
     * Module columns and rows of the sampled grid.
     */
    private static final int MATRIX_WIDTH = 30;
    private static final int MATRIX_HEIGHT = 33;
    /**
     * Shared by every result, since no symbol location is reported.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if no code is found in the image
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException,
            FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException, ChecksumException {

        // If the image has no set pixel, this throws NotFoundException before the decoder runs.
        BitMatrix bits = sampleGrid(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        // The metadata entry is added only when the decoder supplies a level.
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
     * Samples the enclosing rectangle of the image into a 30x33 module grid,
     * shifting every odd row by half a module.
     */
    private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {

        int[] enclosingRectangle = image.getEnclosingRectangle();
        // A null rectangle means the image has no set pixel at all.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Each row reads the pixel at its module's centre, clamped to the last row. With
            // height 99, row 0 reads offset 49/33 = 1 and row 1 reads 148/33 = 4.
            int iy = top + Math.min((y * height + height / 2) / MATRIX_HEIGHT, height - 1);
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows add half the width before dividing, which shifts them by half a module.
                // With width 90, x 0 reads offset 1 on even rows and 3 on odd ones. On an odd row,
                // x 29 gives 90, which is clamped to 89.
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH, width - 1);
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }

        return bits;
    }

}
