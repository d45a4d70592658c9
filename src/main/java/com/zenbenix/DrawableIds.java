/*
 * Gives each drawable an int constant for code that needs a drawable id. The 91 values run one
 * apart, from 2130837504 to 2130837594, in the same alphabetical order as the names, so no two
 * fields share a value and a field's position in the list fixes its value.
 */
package com.zenbenix;

/** Resource identifiers for drawables. */
public final class DrawableIds {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * It may serve as a switch case label, and its value is copied into the code that reads it,
     * which sees a changed value only after that code is rebuilt. This first value, 2130837504, is
     * the base of the run.
     */
    public static final int arrow_circle_left=2130837504;
    public static final int arrow_circle_right=2130837505;
    public static final int arrow_refresh=2130837506;
    public static final int balloon_back_left=2130837507;
    public static final int balloon_back_right=2130837508;
    public static final int bg_checkbox=2130837509;
    public static final int bg_checkbox_selector=2130837510;
    public static final int bg_chk_off=2130837511;
    public static final int bg_chk_on=2130837512;
    public static final int bg_circle_corner=2130837513;
    public static final int bg_edittxt=2130837514;
    public static final int bg_edittxt_normal=2130837515;
    public static final int bg_edittxt_on=2130837516;
    public static final int bg_layout_normal=2130837517;
    public static final int bg_layout_on=2130837518;
    public static final int bg_layout_selector=2130837519;
    /**
     * The two underscores are part of the identifier, so every reference must spell it the same
     * way.
     */
    public static final int bg_scroll__indicator=2130837520;
    public static final int btn_bg_white=2130837521;
    public static final int btn_forward=2130837522;
    public static final int btn_option=2130837523;
    public static final int btn_option_dash=2130837524;
    public static final int btn_pic_call=2130837525;
    public static final int btn_pic_fu=2130837526;
    public static final int btn_pic_msg=2130837527;
    public static final int btn_time_icon=2130837528;
    public static final int grid_attachment=2130837529;
    public static final int grid_client=2130837530;
    public static final int grid_column=2130837531;
    public static final int grid_column_line=2130837532;
    public static final int grid_column_up=2130837533;
    public static final int grid_edit_page=2130837534;
    public static final int grid_file=2130837535;
    public static final int grid_line=2130837536;
    public static final int grid_pie=2130837537;
    public static final int grid_vsicon=2130837538;
    public static final int home_label_add=2130837539;
    public static final int home_label_apt=2130837540;
    public static final int home_label_deal=2130837541;
    public static final int home_label_fu=2130837542;
    public static final int home_label_order=2130837543;
    public static final int home_label_visit=2130837544;
    public static final int horizontal_separation_line=2130837545;
    public static final int ic_launcher=2130837546;
    public static final int img_laba=2130837547;
    public static final int img_loading_page=2130837548;
    public static final int img_logo=2130837549;
    public static final int img_market_mem=2130837550;
    public static final int img_more_option=2130837551;
    public static final int img_proj_mem=2130837552;
    public static final int img_title_add=2130837553;
    public static final int img_title_back=2130837554;
    public static final int img_title_edit=2130837555;
    public static final int img_title_message=2130837556;
    public static final int img_title_person=2130837557;
    public static final int img_title_refresh=2130837558;
    public static final int img_title_save=2130837559;
    public static final int img_title_search=2130837560;
    public static final int img_transparent=2130837561;
    /**
     * The five indicator_code_lock constants take the adjacent values 2130837562 to 2130837566.
     */
    public static final int indicator_code_lock_drag_direction_green_up_holo=2130837562;
    public static final int indicator_code_lock_drag_direction_red_up_holo=2130837563;
    public static final int indicator_code_lock_point_area_default_holo=2130837564;
    public static final int indicator_code_lock_point_area_green_holo=2130837565;
    public static final int indicator_code_lock_point_area_red_holo=2130837566;
    public static final int load_progress=2130837567;
    public static final int loading=2130837568;
    public static final int more_changepass_icon=2130837569;
    public static final int more_funcdesc_icon=2130837570;
    public static final int more_setting_icon=2130837571;
    public static final int more_share_icon=2130837572;
    public static final int more_suggest_icon=2130837573;
    public static final int more_update_icon=2130837574;
    public static final int page_indicator_focused=2130837575;
    public static final int page_indicator_unfocused=2130837576;
    public static final int panel_bg=2130837577;
    /**
     * pic_1 to pic_7 hold 2130837578 to 2130837584, so pic_n equals pic_1 plus n minus 1; for
     * example, pic_4 is 2130837578 + 3 = 2130837581. Code that relied on that arithmetic would
     * pick the wrong drawable if a name sorting between them were added and the later values moved
     * up by one.
     */
    public static final int pic_1=2130837578;
    public static final int pic_2=2130837579;
    public static final int pic_3=2130837580;
    public static final int pic_4=2130837581;
    public static final int pic_5=2130837582;
    public static final int pic_6=2130837583;
    public static final int pic_7=2130837584;
    public static final int tab_bg_corner=2130837585;
    public static final int tab_client_icon=2130837586;
    public static final int tab_home_icon=2130837587;
    public static final int tab_more_icon=2130837588;
    public static final int tab_rdo_bg=2130837589;
    public static final int tab_rdo_bg_on=2130837590;
    public static final int tab_report_icon=2130837591;
    public static final int yun_center=2130837592;
    /**
     * yun_left here (2130837593) is a different constant from ViewIds.yun_left (2131361885).
     * Because the two share a name, only the class prefix decides which kind of id a call
     * receives.
     */
    public static final int yun_left=2130837593;
    public static final int yun_right=2130837594;
}
