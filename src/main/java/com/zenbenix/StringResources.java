/*
 * Integer identifiers for the application's string resources, one public static final int per
 * entry. As compile-time constants they are copied into every class that reads them, so a changed
 * value takes effect only in classes compiled afterwards. Together the values form one unbroken
 * run from app_name to soft_update_cancel, each used once, but declaration order differs from
 * numeric order in several places.
 */
package com.zenbenix;

public final class StringResources {

    /**
     * app_name holds the lowest value of the run; txt_default_value, action_settings and
     * hello_world fill the next three slots, interleaved rather than declared together.
     */
    public static final int app_name = 2131165184;

    public static final int action_settings = 2131165186;

    /**
     * The login_ entries take ten consecutive values, from login_main_label to
     * login_btn_forgetPass, directly after the btn_label_ block.
     */
    public static final int login_main_label = 2131165194;

    public static final int login_hint_code = 2131165195;

    public static final int login_hint_name = 2131165196;

    public static final int login_hint_pass = 2131165197;

    public static final int login_verson_person = 2131165198;

    public static final int login_verson_company = 2131165199;

    public static final int login_btn_login = 2131165200;

    public static final int login_btn_logout = 2131165201;

    public static final int login_btn_register = 2131165202;

    public static final int login_btn_forgetPass = 2131165203;

    /**
     * The four reg_ entries continue directly after login_btn_forgetPass.
     */
    public static final int reg_hint_phonenum = 2131165204;

    public static final int reg_hint_verify = 2131165205;

    public static final int reg_btn_verify = 2131165206;

    public static final int reg_hint_pass = 2131165207;

    /**
     * The main_label_ entries run consecutively in declaration order, and the home_ block below
     * continues from main_label_deal.
     */
    public static final int main_label_home = 2131165208;

    public static final int main_label_client = 2131165209;

    public static final int main_label_message = 2131165210;

    public static final int main_label_report = 2131165211;

    public static final int main_label_more = 2131165212;

    public static final int main_label_call = 2131165213;

    public static final int main_label_visit = 2131165214;

    public static final int main_label_order = 2131165215;

    public static final int main_label_deal = 2131165216;

    public static final int home_label_add = 2131165217;

    public static final int home_label_vist = 2131165218;

    public static final int home_label_apt = 2131165219;

    public static final int home_label_fu = 2131165220;

    public static final int home_label_order = 2131165221;

    public static final int home_label_deal = 2131165222;

    public static final int home_label_testValue = 2131165223;

    public static final int home_label_testTitle = 2131165224;

    public static final int home_chart_title = 2131165225;

    /**
     * From here through client_add_sexwoman, then the pubprojs_, client_list_ and client_det_title
     * entries, each value is one above the previous.
     */
    public static final int client_label_call = 2131165226;

    public static final int client_label_visit = 2131165227;

    public static final int client_label_visit_per = 2131165228;

    public static final int client_label_order = 2131165229;

    public static final int client_label_order_per = 2131165230;

    public static final int client_label_deal = 2131165231;

    public static final int client_label_deal_per = 2131165232;

    public static final int client_label_undeal = 2131165233;

    public static final int client_label_black = 2131165234;

    public static final int search_hint_label = 2131165235;

    public static final int client_add_title = 2131165236;

    public static final int client_add_option1 = 2131165237;

    public static final int client_add_option2 = 2131165238;

    public static final int client_add_name = 2131165239;

    public static final int client_add_dialLog = 2131165240;

    public static final int client_add_callLog = 2131165241;

    public static final int client_add_telephone = 2131165242;

    public static final int client_add_sexman = 2131165243;

    public static final int client_add_sexwoman = 2131165244;

    public static final int pubprojs_add_title = 2131165245;

    public static final int pubprojs_add_hintname = 2131165246;

    public static final int client_list_label = 2131165247;

    public static final int client_list_pagesize = 2131165248;

    public static final int client_det_title = 2131165249;

    /**
     * The three det_picbtn_ entries sit between client_det_title and client_label_baseinfo both
     * numerically and in the listing.
     */
    public static final int det_picbtn_call = 2131165250;

    public static final int det_picbtn_fu = 2131165251;

    public static final int det_picbtn_msg = 2131165252;

    /**
     * client_label_baseinfo through client_label_respforprice are 28 consecutive values, and
     * pubproj_rel_add takes the next one.
     */
    public static final int client_label_baseinfo = 2131165253;

    public static final int client_label_reqinfo = 2131165254;

    public static final int client_label_aptdate = 2131165255;

    public static final int client_label_fuinfo = 2131165256;

    public static final int client_label_fuhis = 2131165257;

    public static final int client_label_inten = 2131165258;

    public static final int client_label_register = 2131165259;

    public static final int client_label_fudate = 2131165260;

    public static final int client_label_sex = 2131165261;

    public static final int client_label_status = 2131165262;

    public static final int client_label_pubprojs = 2131165263;

    public static final int client_label_entprojs = 2131165264;

    public static final int client_label_age = 2131165265;

    public static final int client_label_birthday = 2131165266;

    public static final int client_label_ismarry = 2131165267;

    public static final int client_label_marryday = 2131165268;

    public static final int client_label_native = 2131165269;

    public static final int client_label_job = 2131165270;

    public static final int client_label_address = 2131165271;

    public static final int client_label_wantarea = 2131165272;

    public static final int client_label_wantfor = 2131165273;

    public static final int client_label_wantfloor = 2131165274;

    public static final int client_label_wantdate = 2131165275;

    public static final int client_label_wantnum = 2131165276;

    public static final int client_label_budget = 2131165277;

    public static final int client_label_perbudget = 2131165278;

    public static final int client_label_paytype = 2131165279;

    public static final int client_label_respforprice = 2131165280;

    public static final int pubproj_rel_add = 2131165281;

    /**
     * The setting_ entries and the seven fun_desc entries continue the run in the same order in
     * which they are declared.
     */
    public static final int setting_label_speech = 2131165282;

    public static final int setting_title = 2131165283;

    public static final int setting_label_gesture = 2131165284;

    public static final int setting_label_updtges = 2131165285;

    public static final int setting_ges_title = 2131165286;

    public static final int setting_ges_forget = 2131165287;

    public static final int setting_label_notice = 2131165288;

    public static final int setting_label_updtnotice = 2131165289;

    public static final int setting_label_shortmsg = 2131165290;

    public static final int fun_desc1 = 2131165291;

    public static final int fun_desc2 = 2131165292;

    public static final int fun_desc3 = 2131165293;

    public static final int fun_desc4 = 2131165294;

    public static final int fun_desc5 = 2131165295;

    public static final int fun_desc6 = 2131165296;

    public static final int fun_desc7 = 2131165297;

    /**
     * Although declared here, the btn_label_ block numerically precedes login_main_label and fills
     * the slots after hello_world.
     */
    public static final int btn_label_save = 2131165188;

    public static final int btn_label_submit = 2131165189;

    public static final int btn_label_filter = 2131165190;

    public static final int btn_label_cancel = 2131165191;

    public static final int btn_label_delete = 2131165192;

    public static final int btn_label_update = 2131165193;

    public static final int txt_default_value = 2131165185;

    public static final int hello_world = 2131165187;

    /**
     * The lockscreen_ entries are numerically higher than the password_ and suggestion_ entries
     * declared after them; those fill the values following fun_desc7.
     */
    public static final int lockscreen_access_pattern_start = 2131165305;

    public static final int lockscreen_access_pattern_cleared = 2131165306;

    public static final int lockscreen_access_pattern_cell_added = 2131165307;

    public static final int lockscreen_access_pattern_detected = 2131165308;

    public static final int password_title = 2131165298;

    public static final int password_old = 2131165299;

    public static final int password_new = 2131165300;

    public static final int password_new2 = 2131165301;

    public static final int password_btn = 2131165302;

    public static final int suggestion_title = 2131165303;

    public static final int suggestion_hint = 2131165304;

    /**
     * The soft_update_ entries resume after the lockscreen_ block and end the run with
     * soft_update_cancel.
     */
    public static final int soft_update_no = 2131165309;

    public static final int soft_update_title = 2131165310;

    public static final int soft_update_info = 2131165311;

    public static final int soft_update_updatebtn = 2131165312;

    public static final int soft_update_later = 2131165313;

    public static final int soft_updating = 2131165314;

    public static final int soft_update_cancel = 2131165315;
}
