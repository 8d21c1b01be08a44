/*
 * Declares two constants whose ordinals are 0 for PREFER_ARGB_8888 and 1 for PREFER_RGB_565.
 */
package com.ralvolio.translator;

public enum DecodePreference {
    PREFER_ARGB_8888,

    PREFER_RGB_565
}
