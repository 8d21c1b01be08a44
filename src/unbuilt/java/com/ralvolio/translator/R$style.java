/*
 * Maps style and theme names to int resource identifiers as public static final constants in a
 * final, non-instantiable class. Values ascend in the same order as the names, which are sorted
 * character by character with uppercase before lowercase.
 */
package com.ralvolio.translator;

public final class R$style {
    public static final int AdFakerSplashActivityStyle = 2131886080;
    public static final int AppTheme = 2131886090;
    public static final int CircleStyle = 2131886363;
    public static final int CustomDialog = 2131886364;
    public static final int CustomLoginWarnDialogStyle = 2131886365;
    public static final int CustomSubStyle = 2131886366;
    public static final int DialogFragment = 2131886367;
    public static final int FloatTranslucent = 2131886369;
    public static final int FullScreenDialogStyle = 2131886370;
    public static final int LanguageDialogStyle = 2131886379;
    public static final int LanguageDialogStyleWrapper = 2131886380;
    public static final int LoadingDialogStyle = 2131886381;
    public static final int SimBottomCorner = 2131886473;
    /**
     * TSDialog (2131886481) comes before TapPopupAnimation (2131886482) because uppercase S sorts
     * before lowercase a.
     */
    public static final int TSDialog = 2131886481;
    public static final int TapPopupAnimation = 2131886482;
    public static final int Theme_AdFakerSplashActivity = 2131886596;
    public static final int Theme_AppCompat_Translucent = 2131886619;
    public static final int Theme_FullScreen = 2131886627;
    public static final int Theme_SplashActivity = 2131886702;
    /**
     * First lowercase name; every capitalised name, ending with Theme_SplashActivity at
     * 2131886702, precedes it.
     */
    public static final int bottomCorner = 2131887157;
    public static final int circleImgStyle = 2131887158;
    public static final int common_dialog_anim = 2131887159;
    public static final int dialogStyle = 2131887160;
    public static final int imageRoundedStyle = 2131887161;
    public static final int imageTopRounded12Style = 2131887162;
    /**
     * imgStyle10 precedes imgStyle6 because digit 1 sorts before 6, so they get 2131887163 and
     * 2131887164.
     */
    public static final int imgStyle10 = 2131887163;
    public static final int imgStyle6 = 2131887164;
    public static final int radiusStyle10 = 2131887170;
    public static final int show_bottom_in_out = 2131887171;
    public static final int text_style_multi_vip_rights = 2131887172;

    private R$style() {
    }
}
