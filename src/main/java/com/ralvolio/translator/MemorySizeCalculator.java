/*
 * Splits an app's memory budget into a memory cache, a bitmap pool and an array pool. Builder
 * collects the context, the ActivityManager, the display metrics and a multiplier for the array
 * pool. The MemorySizeCalculator constructor reads these once and fixes all three sizes as final
 * fields. The cache gets a fixed size, and both pools are scaled from one full screen at four
 * bytes per pixel. When the pools would not fit in what remains of the budget, they are shrunk in
 * a 2 : multiplier ratio.
 */
package com.ralvolio.translator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator 
{
    // Fields
    public final int memoryCacheSize;
    public final int bitmapPoolSize;
    public final int arrayPoolSize;

    // Constructor
    public MemorySizeCalculator(Builder builder)
    {
        Context context = builder.context;
        ActivityManager activityManager = builder.activityManager;
        
        // The cache is 0x200000 bytes (2 MiB) on low-RAM devices and 0x400000 (4 MiB) otherwise,
        // whatever the screen size.
        this.memoryCacheSize = activityManager.isLowRamDevice() ? 0x200000: 0x400000;
        
        int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        float multiplier = activityManager.isLowRamDevice() ? 0.33f : 0.4f;
        // Example: a memory class of 256 gives 268435456 bytes, and 40% of that rounds to
        // 107374182; low-RAM devices keep 33% instead.
        int remainingSize = Math.round(memoryClassBytes * multiplier);
        
        DisplayMetricsHolder displayMetricsHolder = builder.displayMetricsHolder;
        DisplayMetrics displayMetrics = displayMetricsHolder.metrics;
        
        // One full screen at four bytes per pixel; a 1080 by 1920 display gives 8294400.
        float screenPixels = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        
        int arrayPoolSize = Math.round(screenPixels * builder.lowMemoryFactor);
        int bitmapPoolSize = Math.round(screenPixels * 2f);
        
        int remainingMinusCache = remainingSize - memoryCacheSize;
        // Both pools must fit in the budget left after the cache. Example: 16588800 + 8294400 with
        // a multiplier of 1 is well under 107374182 - 4194304, so both sizes are kept as computed.
        if (bitmapPoolSize + arrayPoolSize <= remainingMinusCache) 
        {
            this.bitmapPoolSize = bitmapPoolSize;
            this.arrayPoolSize = arrayPoolSize;
        } 
        else 
        {
            // Otherwise the remainder is split in the ratio 2 : multiplier. With 12000000 left and
            // a multiplier of 4, part is 2000000, which gives 4000000 for bitmaps and 8000000 for
            // arrays.
            float part = (float) remainingMinusCache / (2f + builder.lowMemoryFactor);
            this.bitmapPoolSize = Math.round(2f * part);
            this.arrayPoolSize = Math.round(builder.lowMemoryFactor * part);
        }

        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) 
        {
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.arrayPoolSize);
            Formatter.formatFileSize(context, this.memoryCacheSize);
            
            Formatter.formatFileSize(context, remainingSize);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }

    // Sub-classes
    public static final class Builder
    {
        /**
         * The multiplier is 1 on API 26 and later and 4 on earlier versions.
         */
        public static final int BITMAP_POOL_MULTIPLIER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 1 : 4;
        public final Context context;
        public final ActivityManager activityManager;
        public final DisplayMetricsHolder displayMetricsHolder;
        public float lowMemoryFactor = BITMAP_POOL_MULTIPLIER;

        // Constructor
        public Builder(Context context)
        {
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.displayMetricsHolder = new DisplayMetricsHolder(context.getResources().getDisplayMetrics());
            // On API 26+ low-RAM devices the multiplier becomes 0, so arrayPoolSize is 0 in both
            // branches, and in the shrink branch bitmaps get the whole remainder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
                this.lowMemoryFactor = 0.0f;
            }
        }
    }

    public static final class DisplayMetricsHolder 
    {
        // Fields
        public final DisplayMetrics metrics;

        // Constructor
        public DisplayMetricsHolder(DisplayMetrics displayMetrics)
        {
            this.metrics = displayMetrics;
        }
    }
}
