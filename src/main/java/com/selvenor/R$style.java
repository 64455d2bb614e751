/*
 * Gives each style an int field, in name order with rising values; none is final, so reads happen
 * at run time. Names form families such as AutoMatch, AutoWrap, MatchAuto and WrapWrap, each with
 * _Horizontal and _Vertical variants whose values directly follow the base name's, as AutoMatch
 * 2131886091, AutoMatch_Horizontal 2131886092, AutoMatch_Vertical 2131886093.
 */
package com.selvenor;

public final class R$style {
    public static int AutoMatch = 2131886091;

    public static int AutoMatch_Horizontal = 2131886092;

    public static int AutoMatch_Vertical = 2131886093;

    public static int AutoWrap = 2131886094;

    public static int AutoWrap_Horizontal = 2131886095;

    public static int AutoWrap_Vertical = 2131886096;

    /**
     * BottomDialog_AnimationStyle is a separate field from BottomDialog with its own value,
     * 2131886373, one above it.
     */
    public static int BottomDialog = 2131886372;

    public static int BottomDialog_AnimationStyle = 2131886373;

    public static int BottomSheetDialog = 2131886374;

    public static int LightDialog = 2131886383;

    public static int LightProgressDialog = 2131886384;

    public static int MatchAuto = 2131886385;

    public static int MatchAuto_Horizontal = 2131886386;

    public static int MatchAuto_Vertical = 2131886387;

    public static int MatchMatch = 2131886388;

    public static int MatchMatch_Horizontal = 2131886389;

    public static int MatchMatch_Vertical = 2131886390;

    public static int MatchOne = 2131886391;

    public static int MatchWrap = 2131886392;

    public static int MatchWrap_Horizontal = 2131886393;

    public static int MatchWrap_Vertical = 2131886394;

    public static int OneMatch = 2131886416;

    public static int Toolbar_TitleText = 2131886843;

    public static int WeightMatch = 2131886844;

    public static int WrapAuto = 2131887219;

    public static int WrapAuto_Horizontal = 2131887220;

    public static int WrapAuto_Vertical = 2131887221;

    public static int WrapMatch = 2131887222;

    public static int WrapMatch_Horizontal = 2131887223;

    public static int WrapMatch_Vertical = 2131887224;

    public static int WrapWrap = 2131887225;

    public static int WrapWrap_Horizontal = 2131887226;

    public static int WrapWrap_Vertical = 2131887227;

    /**
     * Its lowercase first letter sorts after every uppercase name, so it ends the class with the
     * largest value, 2131887230.
     */
    public static int transparentBgDialog = 2131887230;

    private R$style() {
    }
}
