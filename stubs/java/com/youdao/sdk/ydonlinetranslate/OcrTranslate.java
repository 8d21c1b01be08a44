// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslate (vendor AAR, served by no registry).
// Youdao's OCR cloud can't be reached here, so lookup measures the image itself on a worker thread: it splits the
// image into horizontal bands of similar rows, reports each band's position and average colour as a Region, and
// (with serverRender) returns the image with the bands outlined. The listener is called on that worker thread.
package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OcrTranslate {
    /** Summed channel difference (0..765) from the band's average above which a row starts a new band. */
    private static final int BAND_COLOUR_STEP = 48;
    /** Bands are at least 1/40 of the height tall, so an image gives at most about 40 regions. */
    private static final int MAX_BANDS = 40;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OcrTranslate");
        thread.setDaemon(true);
        return thread;
    });

    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    /**
     * Measures the Base64-encoded image input and reports to listener once, with requestId as the tag.
     */
    public void lookup(String input, String requestId, OcrTranslateListener listener) {
        WORKER.execute(() -> {
            Bitmap bitmap = decode(input);
            if (bitmap == null) {
                listener.onError(TranslateErrorCode.IMAGE_DECODE_FAILED, requestId);
                return;
            }
            List<Band> bands = measureBands(bitmap);
            List<OCRTranslateResult.Region> regions = new ArrayList<>();
            for (Band band : bands) {
                regions.add(new OCRTranslateResult.Region(
                        String.format(Locale.US, "rows %d-%d of %dx%d", band.top, band.bottom - 1,
                                bitmap.getWidth(), bitmap.getHeight()),
                        String.format(Locale.US, "average colour #%06X", band.colour & 0xFFFFFF)));
            }
            String renderImage = parameters.serverRender ? render(bitmap, bands) : null;
            bitmap.recycle();
            listener.onResult(new OCRTranslateResult(regions, renderImage), input, requestId);
        });
    }

    private static Bitmap decode(String input) {
        if (input == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(input, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Rows [top, bottom) whose average colours stay close to the band's running average.
     */
    private static List<Band> measureBands(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minHeight = Math.max(1, height / MAX_BANDS);
        int step = Math.max(1, width / 256);
        int[] row = new int[width];
        List<Band> bands = new ArrayList<>();
        Band band = new Band(0);
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            long red = 0;
            long green = 0;
            long blue = 0;
            int samples = 0;
            for (int x = 0; x < width; x += step) {
                red += Color.red(row[x]);
                green += Color.green(row[x]);
                blue += Color.blue(row[x]);
                samples++;
            }
            int r = (int) (red / samples);
            int g = (int) (green / samples);
            int b = (int) (blue / samples);
            if (y - band.top >= minHeight && band.distance(r, g, b) > BAND_COLOUR_STEP) {
                bands.add(band.close(y));
                band = new Band(y);
            }
            band.add(r, g, b);
        }
        bands.add(band.close(height));
        return bands;
    }

    /**
     * The image with each band outlined in the inverse of its average colour, as Base64 JPEG.
     */
    private static String render(Bitmap bitmap, List<Band> bands) {
        Bitmap rendered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(rendered);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        float stroke = Math.max(2f, rendered.getWidth() / 200f);
        paint.setStrokeWidth(stroke);
        float inset = stroke / 2f;
        for (Band band : bands) {
            paint.setColor(Color.rgb(255 - Color.red(band.colour), 255 - Color.green(band.colour),
                    255 - Color.blue(band.colour)));
            canvas.drawRect(inset, band.top + inset, rendered.getWidth() - inset, band.bottom - inset, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rendered.compress(Bitmap.CompressFormat.JPEG, 90, out);
        rendered.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static final class Band {
        final int top;
        int bottom;
        int colour;
        private long red;
        private long green;
        private long blue;
        private int rows;

        Band(int top) {
            this.top = top;
        }

        void add(int r, int g, int b) {
            red += r;
            green += g;
            blue += b;
            rows++;
        }

        int distance(int r, int g, int b) {
            return Math.abs((int) (red / rows) - r) + Math.abs((int) (green / rows) - g)
                    + Math.abs((int) (blue / rows) - b);
        }

        Band close(int bottom) {
            this.bottom = bottom;
            this.colour = Color.rgb((int) (red / rows), (int) (green / rows), (int) (blue / rows));
            return this;
        }
    }
}
