/*
 * Converts an image into a direct buffer of NV21 bytes: a full-resolution luma plane followed by
 * interleaved V/U samples at half resolution. Only bitmap-backed images, marked by format -1, are
 * converted here. Pixels are read as packed ARGB ints, and each one yields a luma byte, while
 * chroma is taken from one pixel per sampled block. Any failure is rethrown unchecked.
 */
package app.ui;

import android.graphics.Bitmap;

import app.image.ImageProxy2;
import app.parcel.Checks;
import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

public abstract class BitmapNv21Converter {
    public static ByteBuffer toNv21(ImageProxy2 image) {
        try {
            int format = image.format;
            if (format == -1) {
                Bitmap bitmap = image.bitmap;
                Checks.checkNotNull(bitmap);
                // getPixels needs a readable bitmap, so a HARDWARE bitmap is first copied to
                // ARGB_8888; any other config is used as it is.
                Bitmap readableBitmap = bitmap.getConfig() == Bitmap.Config.HARDWARE ? bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) : bitmap;
                int width = readableBitmap.getWidth();
                int height = readableBitmap.getHeight();
                int chromaIndex = width * height;
                int[] pixels = new int[chromaIndex];
                readableBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                int halfHeight = (int)Math.ceil((double)height / 2.0);
                // Size is the luma plane plus two bytes per half-resolution block, rounding up; a
                // 5x3 bitmap gets 15 + (2+2)*3 = 27 bytes.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int)Math.ceil((double)width / 2.0) + chromaIndex);
                int lumaIndex = 0;
                int pixelIndex = 0;
                for (int row = 0; row < height; row++) {
                    for (int column = 0; column < width; column++) {
                        int pixel = pixels[pixelIndex];
                        int blue = pixel & 0xFF;
                        int red = pixel >> 16 & 0xFF;
                        int green = pixel >> 8 & 0xFF;
                        // Integer BT.601 studio-range luma, rounded by +128 before the shift; pure
                        // white gives (56100+128)>>8 = 219, plus 16 = 235.
                        byteBuffer.put(lumaIndex, (byte)Math.min(255, (25 * blue + (129 * green + 66 * red) + 128 >> 8) + 16));
                        // One V/U pair for every 2x2 block of pixels.
                        if (row % 2 == 0 && pixelIndex % 2 == 0) {
                            // V is written before U in each pair, as NV21 orders them.
                            byteBuffer.put(chromaIndex, (byte)Math.min(255, (112 * red - 94 * green - 18 * blue + 128 >> 8) + 128));
                            byteBuffer.put(chromaIndex + 1, (byte)Math.min(255, (-38 * red - 74 * green + 112 * blue + 128 >> 8) + 128));
                            chromaIndex += 2;
                        }
                        pixelIndex++;
                        lumaIndex++;
                    }
                }
                return byteBuffer;
            }
            if (format == 17) {
                Checks.checkNotNull(null);
                throw null;
            }
            if (format == 35) {
                Checks.checkNotNull(null);
                throw null;
            }
            if (format == 842094169) {
                Checks.checkNotNull(null);
                throw null;
            }
            // Any format other than -1, 17, 35 and 842094169 fails here with error code 13.
            throw new MlKitException("Unsupported image format", 13);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
