/*
 * Pairs each custom view group's attribute array with named index constants into it. Every int[]
 * lists attribute identifiers in ascending order, and a constant named Group_attr holds the
 * position of that attribute inside the array named Group, so an attribute can be looked up by
 * position with a symbolic name. Example: BubbleSeekBar_bsb_max = 10 selects BubbleSeekBar[10],
 * which is 2130903185. The class is final with a private constructor and has no instances.
 */
package com.ralvolio.translator;

public final class R$styleable {
    /**
     * Index 0 selects 16842766, the first and smallest entry of BubbleSeekBar; every other entry
     * there lies in the run 2130903176 to 2130903209.
     */
    public static final int BubbleSeekBar_android_enabled = 0;
    public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
    public static final int BubbleSeekBar_bsb_anim_duration = 3;
    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
    public static final int BubbleSeekBar_bsb_bubble_color = 5;
    public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
    public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
    public static final int BubbleSeekBar_bsb_hide_bubble = 8;
    public static final int BubbleSeekBar_bsb_is_float_type = 9;
    public static final int BubbleSeekBar_bsb_max = 10;
    public static final int BubbleSeekBar_bsb_min = 11;
    public static final int BubbleSeekBar_bsb_progress = 12;
    public static final int BubbleSeekBar_bsb_rtl = 13;
    public static final int BubbleSeekBar_bsb_second_track_color = 14;
    public static final int BubbleSeekBar_bsb_second_track_size = 15;
    public static final int BubbleSeekBar_bsb_section_count = 16;
    public static final int BubbleSeekBar_bsb_section_text_color = 17;
    public static final int BubbleSeekBar_bsb_section_text_interval = 18;
    public static final int BubbleSeekBar_bsb_section_text_position = 19;
    public static final int BubbleSeekBar_bsb_section_text_size = 20;
    public static final int BubbleSeekBar_bsb_seek_by_section = 21;
    public static final int BubbleSeekBar_bsb_seek_step_section = 22;
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
    public static final int BubbleSeekBar_bsb_show_section_mark = 24;
    public static final int BubbleSeekBar_bsb_show_section_text = 25;
    public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
    public static final int BubbleSeekBar_bsb_thumb_color = 27;
    public static final int BubbleSeekBar_bsb_thumb_radius = 28;
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
    public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
    public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
    public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
    public static final int BubbleSeekBar_bsb_track_color = 33;
    /**
     * Largest BubbleSeekBar index, one less than that array's 35 entries, so every BubbleSeekBar_
     * constant lands inside the array.
     */
    public static final int BubbleSeekBar_bsb_track_size = 34;
    /**
     * Indices restart at 0 for each group because each group indexes only its own array;
     * FontTextview_type = 2 picks 2130904444 from FontTextview, whose three ids are not
     * consecutive.
     */
    public static final int FontTextview_fontRes = 0;
    public static final int FontTextview_fontType = 1;
    public static final int FontTextview_type = 2;
    /**
     * LetterIndicatorView indices 0 to 13 map to the consecutive ids 2130904420 to 2130904433, one
     * per position.
     */
    public static final int LetterIndicatorView_trans_indicatorBgColor = 0;
    public static final int LetterIndicatorView_trans_indicatorBubbleBgColor = 1;
    public static final int LetterIndicatorView_trans_indicatorBubbleBgRadius = 2;
    public static final int LetterIndicatorView_trans_indicatorBubbleDrawable = 3;
    public static final int LetterIndicatorView_trans_indicatorBubbleMargin = 4;
    public static final int LetterIndicatorView_trans_indicatorBubbleTextColor = 5;
    public static final int LetterIndicatorView_trans_indicatorBubbleTextSize = 6;
    public static final int LetterIndicatorView_trans_indicatorItemHeight = 7;
    public static final int LetterIndicatorView_trans_indicatorItemWidth = 8;
    public static final int LetterIndicatorView_trans_indicatorSelectedBgColor = 9;
    public static final int LetterIndicatorView_trans_indicatorSelectedBgRadius = 10;
    public static final int LetterIndicatorView_trans_indicatorSelectedTextColor = 11;
    public static final int LetterIndicatorView_trans_indicatorTextSize = 12;
    public static final int LetterIndicatorView_trans_indicatorUnselectedTextColor = 13;
    /**
     * RadiusCardView indices 0 to 3 select 2130904080 to 2130904083 in order.
     */
    public static final int RadiusCardView_rcv_bottomLeftRadius = 0;
    public static final int RadiusCardView_rcv_bottomRightRadius = 1;
    public static final int RadiusCardView_rcv_topLeftRadius = 2;
    public static final int RadiusCardView_rcv_topRightRadius = 3;
    /**
     * SwipeMenuLayout_ios = 0 selects 2130903640 and SwipeMenuLayout_swipeEnable = 2 selects
     * 2130904259.
     */
    public static final int SwipeMenuLayout_ios = 0;
    public static final int SwipeMenuLayout_leftSwipe = 1;
    public static final int SwipeMenuLayout_swipeEnable = 2;
    /**
     * WaveLineView indices 0 to 6 select 2130904480 to 2130904486, matching the array's seven
     * entries.
     */
    public static final int WaveLineView_wlvBackgroundColor = 0;
    public static final int WaveLineView_wlvFineLineWidth = 1;
    public static final int WaveLineView_wlvLineColor = 2;
    public static final int WaveLineView_wlvMoveSpeed = 3;
    public static final int WaveLineView_wlvSamplingSize = 4;
    public static final int WaveLineView_wlvSensibility = 5;
    public static final int WaveLineView_wlvThickLineWidth = 6;
    /**
     * Positions must match the index constants above; reordering or inserting entries without
     * renumbering those constants makes a lookup by, say, BubbleSeekBar_bsb_max read a different
     * attribute.
     */
    public static final int[] BubbleSeekBar = {16842766, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209};
    public static final int[] FontTextview = {2130903575, 2130903577, 2130904444};
    public static final int[] LetterIndicatorView = {2130904420, 2130904421, 2130904422, 2130904423, 2130904424, 2130904425, 2130904426, 2130904427, 2130904428, 2130904429, 2130904430, 2130904431, 2130904432, 2130904433};
    public static final int[] RadiusCardView = {2130904080, 2130904081, 2130904082, 2130904083};
    public static final int[] SwipeMenuLayout = {2130903640, 2130903761, 2130904259};
    public static final int[] WaveLineView = {2130904480, 2130904481, 2130904482, 2130904483, 2130904484, 2130904485, 2130904486};

    /**
     * Private so R$styleable cannot be instantiated; members are read statically.
     */
    private R$styleable() {
    }
}
