/*
 * Strategies that turn a source image size and a requested size into a scale factor and a sample
 * size. Each subclass computes both from the same four ints: source width, source height,
 * requested width and requested height. Shared instances are built once in the static block, and
 * strategyKey exposes them as a decode option that defaults to fillStrategy. AutoStrategy's result
 * depends on useAutoSampling, and CenterInside is defined in terms of AutoStrategy.
 */
package com.ralvolio.translator;

public abstract class DownsampleStrategy {
    public static final AutoStrategy autoStrategy;
    public static final CenterInside insideStrategy;
    public static final FillStrategy fillStrategy;
    public static final OriginalStrategy originalStrategy;
    public static final FillStrategy defaultStrategy;
    public static final DecodeOption<DownsampleStrategy> strategyKey;
    /**
     * Set to true at the end of class initialization, so after that AutoStrategy always takes its
     * ratio branch and returns 2 as the sample size.
     */
    public static final boolean useAutoSampling;

    public abstract int getSampleSize(int i, int i2, int i3, int i4);

    public abstract float getScaleFactor(int i, int i2, int i3, int i4);

    public static final class AutoStrategy extends DownsampleStrategy {
        @Override
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (useAutoSampling) {
                return 2;
            }
            return 1;
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (useAutoSampling) {
                // Example: source 1000x500 and request 200x200 give 0.2 and 0.4, and the smaller,
                // 0.2, keeps the whole image within the request.
                float widthPercentage = (float) requestedWidth / (float) sourceWidth;
                float heightPercentage = (float) requestedHeight / (float) sourceHeight;
                return Math.min(widthPercentage, heightPercentage);
            }

            // Integer division gives whole factors: with the same sizes, 500/200 is 2 and 1000/200
            // is 5, so the max is 5, its highest power of two is 4, and the result is 0.25. A
            // source smaller than the request on both sides gives 0 and so 1.0, and a requested
            // size of 0 throws ArithmeticException.
            int maxIntegerFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return maxIntegerFactor == 0 ? 1.0F : 1.0F / (float) Integer.highestOneBit(maxIntegerFactor);
        }
    }

    public static final class CenterInside extends DownsampleStrategy {
        @Override
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A factor of exactly 1.0 means the image already fits; both branches return 2 while
            // useAutoSampling is true.
            if (getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0F) {
                return 2;
            }

            return DownsampleStrategy.autoStrategy.getSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Caps the AutoStrategy factor at 1.0 so a small image is not scaled up: 1000x500 into
            // 200x200 stays 0.2, while 100x50 into 200x200 becomes 1.0 instead of 2.0.
            return Math.min(1.0F, DownsampleStrategy.autoStrategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    public static final class FillStrategy extends DownsampleStrategy {
        @Override
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 2;
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger ratio so the image covers the request: 1000x500 into 200x200 gives
            // max(0.2, 0.4) = 0.4.
            float width = (float) requestedWidth / (float) sourceWidth;
            float heightPercentage = (float) requestedHeight / (float) sourceHeight;
            return Math.max(width, heightPercentage);
        }
    }

    public static final class OriginalStrategy extends DownsampleStrategy {
        @Override
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 2;
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1.0F;
        }
    }

    public static final class PowerOfTwoInside extends DownsampleStrategy {
        @Override
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 2;
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Uses the smaller whole factor: 1000x500 into 200x200 gives min(2, 5) = 2, whose
            // highest power of two is 2, so the result is 0.5.
            int maxIntegerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return maxIntegerFactor == 0 ? 1.0F : 1.0F / (float) Integer.highestOneBit(maxIntegerFactor);
        }
    }

    public static final class PowerOfTwoOutside extends DownsampleStrategy {
        @Override // DownsampleStrategy
        public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1;
        }

        @Override
        public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the ceiling of the larger ratio and rounds it up to a power of two: 1000x500
            // into 200x200 gives max(2.5, 5.0) = 5, highestOneBit 4, and since 4 < 5 it doubles to
            // 8, giving 0.125. With a 250x250 request the factor is 4, already a power of two, so
            // the result is 0.25.
            int ceilFactor =
                    (int) Math.ceil(
                            Math.max(
                                    (float) sourceHeight / requestedHeight,
                                    (float) sourceWidth / requestedWidth
                            )
                    );

            // The max with 1 keeps the divisor at least 1 when the ceiling is 0.
            int max = Math.max(1, Integer.highestOneBit(ceilFactor));
            return 1.0F / (float) (max << (max >= ceilFactor ? 0 : 1));
        }
    }

    static {
        PowerOfTwoInside powerOfTwoInside = new PowerOfTwoInside();

        PowerOfTwoOutside powerOfTwoOutside = new PowerOfTwoOutside();

        autoStrategy = new AutoStrategy();

        insideStrategy = new CenterInside();

        fillStrategy = new FillStrategy();

        originalStrategy = new OriginalStrategy();

        defaultStrategy = fillStrategy;

        // Registers the strategy as a decode option under this string key, with fillStrategy as
        // its default value.
        strategyKey = DecodeOption.of(defaultStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

        useAutoSampling = true;
    }
}
