/*
 * Lists two colour spaces, sRGB and Display P3, as enum constants.
 */
package com.ralvolio.translator;

/**
 * 颜色空间。
 */
public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3;
}
