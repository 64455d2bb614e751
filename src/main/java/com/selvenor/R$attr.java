/*
 * Lists the attribute ints that R$styleable gathers into its arrays: each value here appears in
 * exactly one of those arrays, stored there as a literal number. Fields run in name order and
 * their values rise with it, though with gaps, as from 2130903090 to 2130903100. Changing a value
 * here without the matching array literal leaves the two out of step. None of the fields is final,
 * so each is read at run time.
 */
package com.selvenor;

public final class R$attr {
    /**
     * Index 0 of R$styleable.BottomScrollLayout; exitOffset, isSupportExit, maxOffset, minOffset
     * and mode below take indexes 1 to 5 in this same order.
     */
    public static int allowHorizontalScroll = 2130903090;
    /**
     * animation and backgroundColor open R$styleable.ColorfulProgressbar; max, progress,
     * progressColor1, progressColor2, secondProgress and style further down fill its indexes 2 to
     * 7.
     */
    public static int animation = 2130903100;
    public static int backgroundColor = 2130903120;
    /**
     * Index 0 of R$styleable.CustomView; the background_, bold, border_, clickable, corner,
     * custom_, disableColor, end_, imgLocation, normalColor, open_pressed_effect, shadow_, space_
     * and start_drawable_ fields fill its remaining indexes up to 41.
     */
    public static int background_colorOrientation = 2130903130;
    public static int background_endColor = 2130903131;
    public static int background_pressedColor = 2130903132;
    public static int background_startColor = 2130903133;
    public static int bold = 2130903181;
    public static int border_color = 2130903185;
    public static int border_dashGapWidth = 2130903186;
    public static int border_dashWidth = 2130903187;
    public static int border_width = 2130903188;
    /**
     * The 34 bsb_ values run without a gap from 2130903209 to 2130903242 and fill indexes 1 to 34
     * of R$styleable.BubbleSeekBar, so bsb_always_show_bubble is index 1 and bsb_track_size index
     * 34.
     */
    public static int bsb_always_show_bubble = 2130903209;
    public static int bsb_always_show_bubble_delay = 2130903210;
    public static int bsb_anim_duration = 2130903211;
    public static int bsb_auto_adjust_section_mark = 2130903212;
    public static int bsb_bubble_color = 2130903213;
    public static int bsb_bubble_text_color = 2130903214;
    public static int bsb_bubble_text_size = 2130903215;
    public static int bsb_hide_bubble = 2130903216;
    public static int bsb_is_float_type = 2130903217;
    public static int bsb_max = 2130903218;
    public static int bsb_min = 2130903219;
    public static int bsb_progress = 2130903220;
    public static int bsb_rtl = 2130903221;
    public static int bsb_second_track_color = 2130903222;
    public static int bsb_second_track_size = 2130903223;
    public static int bsb_section_count = 2130903224;
    public static int bsb_section_text_color = 2130903225;
    public static int bsb_section_text_interval = 2130903226;
    public static int bsb_section_text_position = 2130903227;
    public static int bsb_section_text_size = 2130903228;
    public static int bsb_seek_by_section = 2130903229;
    public static int bsb_seek_step_section = 2130903230;
    public static int bsb_show_progress_in_float = 2130903231;
    public static int bsb_show_section_mark = 2130903232;
    public static int bsb_show_section_text = 2130903233;
    public static int bsb_show_thumb_text = 2130903234;
    public static int bsb_thumb_color = 2130903235;
    public static int bsb_thumb_radius = 2130903236;
    public static int bsb_thumb_radius_on_dragging = 2130903237;
    public static int bsb_thumb_text_color = 2130903238;
    public static int bsb_thumb_text_size = 2130903239;
    public static int bsb_touch_to_seek = 2130903240;
    public static int bsb_track_color = 2130903241;
    public static int bsb_track_size = 2130903242;
    /**
     * centerText and centerTitle are adjacent values, 2130903293 and 2130903294, yet belong to
     * different arrays: R$styleable.NoDataView and R$styleable.TitlebarView.
     */
    public static int centerText = 2130903293;
    public static int centerTitle = 2130903294;
    public static int clickable = 2130903341;
    public static int corner = 2130903436;
    public static int corner_leftBottom = 2130903448;
    public static int corner_leftTop = 2130903449;
    public static int corner_rightBottom = 2130903450;
    public static int corner_rightTop = 2130903451;
    public static int custom_color = 2130903494;
    public static int custom_size = 2130903495;
    public static int custom_text = 2130903496;
    public static int disableColor = 2130903516;
    public static int end_color = 2130903574;
    public static int end_drawable_height = 2130903575;
    public static int end_drawable_id = 2130903576;
    public static int end_drawable_padding = 2130903577;
    public static int end_drawable_width = 2130903578;
    public static int end_size = 2130903579;
    public static int end_text = 2130903580;
    public static int exitOffset = 2130903596;
    public static int imgLocation = 2130903761;
    public static int isSupportExit = 2130903775;
    /**
     * The 13 layoutKSlider_ values run from 2130903822 to 2130903834 with no gap and map one to
     * one onto indexes 0 to 12 of R$styleable.LayoutKSlider.
     */
    public static int layoutKSlider_rodColor = 2130903822;
    public static int layoutKSlider_rodColorInside = 2130903823;
    public static int layoutKSlider_rodDefaultPercent = 2130903824;
    public static int layoutKSlider_rodIsInside = 2130903825;
    public static int layoutKSlider_rodMaxVal = 2130903826;
    public static int layoutKSlider_rodMinVal = 2130903827;
    public static int layoutKSlider_rodRadius = 2130903828;
    public static int layoutKSlider_rodRadiusInside = 2130903829;
    public static int layoutKSlider_rodScrollEnable = 2130903830;
    public static int layoutKSlider_sliderHeight = 2130903831;
    public static int layoutKSlider_sliderRodLeftColor = 2130903832;
    public static int layoutKSlider_sliderRodLeftGradientColor = 2130903833;
    public static int layoutKSlider_sliderRodRightColor = 2130903834;
    public static int max = 2130903992;
    public static int maxOffset = 2130904001;
    public static int minOffset = 2130904012;
    public static int mode = 2130904022;
    public static int normalColor = 2130904080;
    public static int open_pressed_effect = 2130904092;
    public static int progress = 2130904141;
    public static int progressColor1 = 2130904144;
    public static int progressColor2 = 2130904145;
    public static int rightText = 2130904177;
    public static int secondProgress = 2130904193;
    public static int shadow_endColor = 2130904203;
    public static int shadow_size = 2130904204;
    public static int shadow_startColor = 2130904205;
    public static int space_bottom = 2130904245;
    public static int space_end = 2130904246;
    public static int space_horizontal = 2130904247;
    public static int space_start = 2130904248;
    public static int space_top = 2130904249;
    public static int space_vertical = 2130904250;
    public static int start_drawable_height = 2130904338;
    public static int start_drawable_id = 2130904339;
    public static int start_drawable_padding = 2130904340;
    public static int start_drawable_width = 2130904341;
    public static int style = 2130904386;
    public static int topDrawable = 2130904572;

    /**
     * Private so no instance is created; the class only carries static fields.
     */
    private R$attr() {
    }
}
