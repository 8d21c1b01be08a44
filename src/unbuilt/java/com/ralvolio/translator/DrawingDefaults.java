/*
 * Shared drawing constants held as interface fields: integer codes for frame following and opacity
 * inheritance, boxed float sizes and small numbers, default points, a color filter, an empty
 * Integer array, the default typeface, a 1x1 ALPHA_8 bitmap and a text tag string. The PointF and
 * PointValue fields are single shared mutable objects, so a write to one is seen by every reader.
 */
package com.ralvolio.translator;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DrawingDefaults {
    Integer DRAWABLE_FOLLOW_FRAME = 1;

    Integer LISTENER_FOLLOW_FRAME = 2;

    Integer DRAWABLE_INHERIT_OPACITY = 3;

    Integer DRAWABLE_NOT_INHERIT_OPACITY = 4;

    Integer LISTENER_NOT_INHERIT_OPACITY = 5;

    PointF DEFAULT_SCRATCH_POINT = new PointF();

    PointF INITIAL_ANCHOR_POINT = new PointF();

    Float DEFAULT_TEXT_SIZE_SMALL = 15.0F;
    Float DEFAULT_TEXT_SIZE_MIDDLE = 16.0F;

    Float DEFAULT_TEXT_SIZE_LARGE = 17.0F;

    PointF TRANSLATION_DEFAULT = new PointF();

    PointF DEFAULT_RELATIVE_OFFSET = new PointF();

    Float ZERO = 0.0F;

    PointF pointOrigin = new PointF();

    PointValue ANCHOR_DEFAULT = new PointValue();

    Float UNIT_SCALE = 1.0F;

    /**
     * DEFAULT_ROTATION and DEFAULT_CAMERA_ELEVATION both refer to the same boxed 0 as ZERO.
     */
    Float DEFAULT_ROTATION = DrawingDefaults.ZERO;

    Float DEFAULT_CAMERA_ELEVATION = DrawingDefaults.DEFAULT_ROTATION;

    Float TWO = 2.0F;
    Float THREE = 3.0F;
    Float FOUR = 4.0F;
    Float FIVE = 5.0F;
    Float SIX = 6.0F;
    Float SEVEN = 7.0F;
    Float EIGHT = 8.0F;
    Float NINE = 9.0F;
    Float TEN = 10.0F;
    Float ELEVEN = 11.0F;
    Float TWELVE = 12.0F;
    Float TWELVE_POINT_ONE = 12.1F;
    Float THIRTEEN = 13.0F;
    Float FOURTEEN = 14.0F;

    /**
     * RATIO_NUM_1, RATIO_NUM_4 and RATIO_NUM_2 refer to the small, middle and large text sizes,
     * 15, 16 and 17.
     */
    Float RATIO_NUM_1 = DrawingDefaults.DEFAULT_TEXT_SIZE_SMALL;

    Float RATIO_NUM_4 = DrawingDefaults.DEFAULT_TEXT_SIZE_MIDDLE;
    Float RATIO_NUM_2 = DrawingDefaults.DEFAULT_TEXT_SIZE_LARGE;

    Float EIGHTEEN = 18.0F;

    ColorFilter defaultColorFilter = new ColorFilter();

    /**
     * Has zero length and therefore no slots to change, so it can be shared by all users.
     */
    Integer[] emptyList = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * None of these fields is a compile-time constant, so reading any of them initializes the
     * interface and allocates this bitmap.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    /**
     * Set through a static method, so the value is computed when the interface is initialized
     * rather than inlined at compile time.
     */
    String dynamicTextTag = createDynamicTextTag();

    static String createDynamicTextTag(){
        return "dynamic_text";
    }
}
