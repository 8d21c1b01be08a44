/*
 * Holds text styling attributes (font, spacing, colors, shadow, strike-through) as mutable public
 * fields, filled either all at once by the full constructor or left at defaults. hashCode mixes a
 * subset of these fields into a single int.
 */
package com.ralvolio.translator;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class TextStyleSpec {
    public String fontFamily;
    public float letterSpacing;
    public float lineSpacingMultiplier;
    public float shadowRadius;
    public boolean strikeThrough;

    @ColorInt
    public int textColor;
    public String fontName;
    public int fontWeight;
    public int italic;
    public float fontSize;

    @ColorInt
    public int backgroundColor;

    public TextStyleSpec(String fontFamily, String fontName, float letterSpacing, int fontWeight, int italic,
                         float fontSize, float lineSpacingMultiplier, @ColorInt int textColor,
                         @ColorInt int backgroundColor, float shadowRadius, boolean strikeThrough) {
        this.fontFamily = fontFamily;
        this.fontName = fontName;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.italic = italic;
        this.fontSize = fontSize;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.shadowRadius = shadowRadius;
        this.strikeThrough = strikeThrough;
    }

    // Leaves every field at its Java default: null strings, zero numbers and colors, and false.
    public TextStyleSpec() {}

    // Builds the hash by multiply-by-31 accumulation over fontFamily, fontName, letterSpacing,
    // fontWeight, italic, fontSize and textColor. The remaining fields do not affect the hash.
    // fontFamily must be non-null, because its hashCode is called directly.
    @Override
    public int hashCode() {
        int result = fontFamily.hashCode() * 31;
        // The sum is cast to int, which drops any fraction, so a sum of 57.75 becomes 57 before it
        // is multiplied by 31.
        result = (int) (HashUtils.combine(fontName, result, 31) + letterSpacing) * 31;
        result = (IntHashUtils.hash(fontWeight) + result) * 31 + italic;
        // fontSize enters as its raw bit pattern, so 0.0f and -0.0f hash differently. The int is
        // widened to long and folded with its upper half before being cast back.
        long fontSizeBits = Float.floatToRawIntBits(fontSize);
        return (result * 31 + (int) (fontSizeBits ^ (fontSizeBits >>> 32))) * 31 + textColor;
    }
}
