/*
 * Integer identifiers for the application's style resources, held as compile-time constants that
 * are inlined into the classes that read them.
 */
package com.zenbenix;

public final class StyleResources {

    /**
     * Values rise by one per entry in declaration order, from AppBaseTheme to AnimBottom, with no
     * gaps or repeats.
     */
    public static final int AppBaseTheme = 2131230720;

    public static final int AppTheme = 2131230721;

    public static final int TitleFont = 2131230722;

    public static final int text_big_themecolor = 2131230723;

    public static final int text_big_orange = 2131230724;

    public static final int text_big_black = 2131230725;

    public static final int text_normal_black = 2131230726;

    public static final int text_normal_orange = 2131230727;

    public static final int text_normal_gray = 2131230728;

    public static final int text_small_white = 2131230729;

    public static final int text_small_themecolor = 2131230730;

    public static final int AddEditSelectStyle = 2131230731;

    public static final int AddEditTextStyle = 2131230732;

    public static final int main_tab_bottom = 2131230733;

    public static final int comm_controls = 2131230734;

    public static final int checkBox_off_on = 2131230735;

    public static final int layout_selector = 2131230736;

    public static final int PicBtnBg = 2131230737;

    public static final int client_det_label = 2131230738;

    public static final int client_detll_label = 2131230739;

    public static final int client_det_edit = 2131230740;

    public static final int btn_white_style = 2131230741;

    public static final int AnimBottom = 2131230742;
}
