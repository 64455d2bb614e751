/*
 * Groups attribute values into one int array per styleable and gives each slot an index constant
 * named after the array and the attribute. The static block fills the arrays with literal numbers
 * equal to the R$attr fields of the same names, in ascending order, and the index constants count
 * 0, 1, 2 in that same order. Reading slot BottomScrollLayout_mode, 5, of BottomScrollLayout gives
 * 2130904022, the value of R$attr.mode. Adding, removing or reordering an attribute therefore
 * means changing the array literal, the index constants after it and R$attr together.
 */
package com.selvenor;

public final class R$styleable {
    /**
     * Filled by the static block at class initialization; six entries, matched by the index
     * constants 0 to 5 below.
     */
    public static int[] BottomScrollLayout;

    /**
     * Index constants are plain non-final ints, so they cannot serve as switch case labels; they
     * work as array indexes or in if comparisons.
     */
    public static int BottomScrollLayout_allowHorizontalScroll = 0;

    public static int BottomScrollLayout_exitOffset = 1;

    public static int BottomScrollLayout_isSupportExit = 2;

    public static int BottomScrollLayout_maxOffset = 3;

    public static int BottomScrollLayout_minOffset = 4;

    public static int BottomScrollLayout_mode = 5;

    /**
     * Holds 35 entries: slot 0 is 16842766, the only value in any array here with no matching
     * R$attr field, and slots 1 to 34 are the 34 bsb_ values from R$attr.
     */
    public static int[] BubbleSeekBar;

    /**
     * Named with an android_ prefix rather than bsb_; its array value 16842766 is far smaller than
     * the rest, which is why ascending order puts it first.
     */
    public static int BubbleSeekBar_android_enabled = 0;

    public static int BubbleSeekBar_bsb_always_show_bubble = 1;

    public static int BubbleSeekBar_bsb_always_show_bubble_delay = 2;

    public static int BubbleSeekBar_bsb_anim_duration = 3;

    public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;

    public static int BubbleSeekBar_bsb_bubble_color = 5;

    public static int BubbleSeekBar_bsb_bubble_text_color = 6;

    public static int BubbleSeekBar_bsb_bubble_text_size = 7;

    public static int BubbleSeekBar_bsb_hide_bubble = 8;

    public static int BubbleSeekBar_bsb_is_float_type = 9;

    public static int BubbleSeekBar_bsb_max = 10;

    public static int BubbleSeekBar_bsb_min = 11;

    public static int BubbleSeekBar_bsb_progress = 12;

    public static int BubbleSeekBar_bsb_rtl = 13;

    public static int BubbleSeekBar_bsb_second_track_color = 14;

    public static int BubbleSeekBar_bsb_second_track_size = 15;

    public static int BubbleSeekBar_bsb_section_count = 16;

    public static int BubbleSeekBar_bsb_section_text_color = 17;

    public static int BubbleSeekBar_bsb_section_text_interval = 18;

    public static int BubbleSeekBar_bsb_section_text_position = 19;

    public static int BubbleSeekBar_bsb_section_text_size = 20;

    public static int BubbleSeekBar_bsb_seek_by_section = 21;

    public static int BubbleSeekBar_bsb_seek_step_section = 22;

    public static int BubbleSeekBar_bsb_show_progress_in_float = 23;

    public static int BubbleSeekBar_bsb_show_section_mark = 24;

    public static int BubbleSeekBar_bsb_show_section_text = 25;

    public static int BubbleSeekBar_bsb_show_thumb_text = 26;

    public static int BubbleSeekBar_bsb_thumb_color = 27;

    public static int BubbleSeekBar_bsb_thumb_radius = 28;

    public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;

    public static int BubbleSeekBar_bsb_thumb_text_color = 30;

    public static int BubbleSeekBar_bsb_thumb_text_size = 31;

    public static int BubbleSeekBar_bsb_touch_to_seek = 32;

    public static int BubbleSeekBar_bsb_track_color = 33;

    /**
     * Last index, 34, so the array length is 35; any index above this one is out of bounds.
     */
    public static int BubbleSeekBar_bsb_track_size = 34;

    /**
     * Eight entries; although max and progress are generic names, R$attr has one field of each, so
     * slots 2 and 3 hold R$attr.max and R$attr.progress.
     */
    public static int[] ColorfulProgressbar;

    public static int ColorfulProgressbar_animation = 0;

    public static int ColorfulProgressbar_backgroundColor = 1;

    public static int ColorfulProgressbar_max = 2;

    public static int ColorfulProgressbar_progress = 3;

    public static int ColorfulProgressbar_progressColor1 = 4;

    public static int ColorfulProgressbar_progressColor2 = 5;

    public static int ColorfulProgressbar_secondProgress = 6;

    public static int ColorfulProgressbar_style = 7;

    /**
     * The largest array, 42 entries; for example CustomView_corner is 10 and slot 10 holds
     * 2130903436, the value of R$attr.corner.
     */
    public static int[] CustomView;

    public static int CustomView_background_colorOrientation = 0;

    public static int CustomView_background_endColor = 1;

    public static int CustomView_background_pressedColor = 2;

    public static int CustomView_background_startColor = 3;

    public static int CustomView_bold = 4;

    public static int CustomView_border_color = 5;

    public static int CustomView_border_dashGapWidth = 6;

    public static int CustomView_border_dashWidth = 7;

    public static int CustomView_border_width = 8;

    public static int CustomView_clickable = 9;

    public static int CustomView_corner = 10;

    public static int CustomView_corner_leftBottom = 11;

    public static int CustomView_corner_leftTop = 12;

    public static int CustomView_corner_rightBottom = 13;

    public static int CustomView_corner_rightTop = 14;

    public static int CustomView_custom_color = 15;

    public static int CustomView_custom_size = 16;

    public static int CustomView_custom_text = 17;

    public static int CustomView_disableColor = 18;

    public static int CustomView_end_color = 19;

    public static int CustomView_end_drawable_height = 20;

    public static int CustomView_end_drawable_id = 21;

    public static int CustomView_end_drawable_padding = 22;

    public static int CustomView_end_drawable_width = 23;

    public static int CustomView_end_size = 24;

    public static int CustomView_end_text = 25;

    public static int CustomView_imgLocation = 26;

    public static int CustomView_normalColor = 27;

    public static int CustomView_open_pressed_effect = 28;

    public static int CustomView_shadow_endColor = 29;

    public static int CustomView_shadow_size = 30;

    public static int CustomView_shadow_startColor = 31;

    public static int CustomView_space_bottom = 32;

    public static int CustomView_space_end = 33;

    public static int CustomView_space_horizontal = 34;

    public static int CustomView_space_start = 35;

    public static int CustomView_space_top = 36;

    public static int CustomView_space_vertical = 37;

    public static int CustomView_start_drawable_height = 38;

    public static int CustomView_start_drawable_id = 39;

    public static int CustomView_start_drawable_padding = 40;

    public static int CustomView_start_drawable_width = 41;

    /**
     * Thirteen entries copied in order from the gapless R$attr layoutKSlider_ values, so index i
     * holds 2130903822 + i; index 12 gives 2130903834.
     */
    public static int[] LayoutKSlider;

    public static int LayoutKSlider_layoutKSlider_rodColor = 0;

    public static int LayoutKSlider_layoutKSlider_rodColorInside = 1;

    public static int LayoutKSlider_layoutKSlider_rodDefaultPercent = 2;

    public static int LayoutKSlider_layoutKSlider_rodIsInside = 3;

    public static int LayoutKSlider_layoutKSlider_rodMaxVal = 4;

    public static int LayoutKSlider_layoutKSlider_rodMinVal = 5;

    public static int LayoutKSlider_layoutKSlider_rodRadius = 6;

    public static int LayoutKSlider_layoutKSlider_rodRadiusInside = 7;

    public static int LayoutKSlider_layoutKSlider_rodScrollEnable = 8;

    public static int LayoutKSlider_layoutKSlider_sliderHeight = 9;

    public static int LayoutKSlider_layoutKSlider_sliderRodLeftColor = 10;

    public static int LayoutKSlider_layoutKSlider_sliderRodLeftGradientColor = 11;

    public static int LayoutKSlider_layoutKSlider_sliderRodRightColor = 12;

    /**
     * NoDataView and TitlebarView each hold two entries; their first values 2130903293 and
     * 2130903294 are neighbours in R$attr but belong to different arrays.
     */
    public static int[] NoDataView;

    public static int NoDataView_centerText = 0;

    public static int NoDataView_topDrawable = 1;

    public static int[] TitlebarView;

    public static int TitlebarView_centerTitle = 0;

    public static int TitlebarView_rightText = 1;

    static {
        // Runs once when the class is initialized, which happens before another class's first read
        // of these fields, so such a read gets a filled array.
        R$styleable.BottomScrollLayout = new int[] { 2130903090, 2130903596, 2130903775, 2130904001, 2130904012, 2130904022 };
        // After the leading 16842766, the bsb_ entries run from 2130903209 to 2130903242 without
        // gaps.
        R$styleable.BubbleSeekBar = new int[] { 16842766, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242 };
        R$styleable.ColorfulProgressbar = new int[] { 2130903100, 2130903120, 2130903992, 2130904141, 2130904144, 2130904145, 2130904193, 2130904386 };
        // Forty-two values, with gaps such as 2130903133 to 2130903181, matching the CustomView
        // index constants 0 to 41.
        R$styleable.CustomView = new int[] { 2130903130, 2130903131, 2130903132, 2130903133, 2130903181, 2130903185, 2130903186, 2130903187, 2130903188, 2130903341, 2130903436, 2130903448, 2130903449, 2130903450, 2130903451, 2130903494, 2130903495, 2130903496, 2130903516, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903761, 2130904080, 2130904092, 2130904203, 2130904204, 2130904205, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904338, 2130904339, 2130904340, 2130904341 };
        R$styleable.LayoutKSlider = new int[] { 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834 };
        R$styleable.NoDataView = new int[] { 2130903293, 2130904572 };
        R$styleable.TitlebarView = new int[] { 2130903294, 2130904177 };
    }

    /**
     * Private constructor: the class only holds static data and is never instantiated.
     */
    private R$styleable() {
    }
}
