/*
 * Gives each view element an int constant for code that needs a view id; the values lie between
 * 2131361792 and 2131362044. The fields are listed in alphabetical order of name, but their values
 * are not, and constants with related name prefixes often take adjacent values. Neighbours by
 * value are therefore found from the numbers, not the listing. As static final ints set from
 * literals, they are compile-time constants usable as switch case labels, and reading code keeps
 * the copied value until it is rebuilt.
 */
package com.zenbenix;

/** Resource identifiers for views. */
public final class ViewIds {
    /**
     * action_settings is listed first by name but holds the highest value, 2131362044, one above
     * talk_right_img, so list order says nothing about value order.
     */
    public static final int action_settings=2131362044;
    /**
     * btn_add_save (2131361812) sits in a run with btn_clientadd_back (2131361811),
     * client_add_progress (2131361813) and txt_add_clientname (2131361814), which the alphabetical
     * listing scatters.
     */
    public static final int btn_add_save=2131361812;
    public static final int btn_client_add=2131361794;
    public static final int btn_client_filter=2131361847;
    public static final int btn_client_fuhis=2131361862;
    /**
     * btn_client_refresh holds the lowest value, 2131361792, which is exactly 65536 above
     * MainIds.main (2131296256).
     */
    public static final int btn_client_refresh=2131361792;
    public static final int btn_clientadd_back=2131361811;
    public static final int btn_clientlist_back=2131361842;
    public static final int btn_det_back=2131361849;
    /**
     * The three detail action buttons are not numbered in listing order: btn_det_fu is 2131361877,
     * btn_det_msg is 2131361878 and btn_det_call is 2131361879.
     */
    public static final int btn_det_call=2131361879;
    public static final int btn_det_fu=2131361877;
    public static final int btn_det_msg=2131361878;
    public static final int btn_det_update=2131361850;
    public static final int btn_ent_pass=2131361952;
    public static final int btn_forgetPass=2131361939;
    /**
     * btn_fu_save (2131362003) comes just before btn_fu_cancel (2131362004), the reverse of their
     * listing order.
     */
    public static final int btn_fu_cancel=2131362004;
    public static final int btn_fu_save=2131362003;
    public static final int btn_fudet_back=2131361880;
    public static final int btn_fun_back=2131361884;
    public static final int btn_get_call=2131361817;
    public static final int btn_get_dial=2131361815;
    public static final int btn_get_verifu=2131361966;
    public static final int btn_home_message=2131361894;
    public static final int btn_home_person=2131361891;
    public static final int btn_home_refresh=2131361892;
    public static final int btn_home_rpt=2131361927;
    public static final int btn_home_search=2131361893;
    public static final int btn_homeent_message=2131361918;
    public static final int btn_homeent_person=2131361915;
    public static final int btn_homeent_refresh=2131361916;
    public static final int btn_homeent_search=2131361917;
    public static final int btn_login=2131361937;
    public static final int btn_logout=2131361985;
    public static final int btn_message_back=2131361945;
    public static final int btn_msg_type=2131361947;
    public static final int btn_password_back=2131361951;
    public static final int btn_projrel_add=2131362010;
    public static final int btn_projrel_cancel=2131362012;
    public static final int btn_projrel_save=2131362011;
    public static final int btn_projs_save=2131361958;
    public static final int btn_pubproj_cancel=2131362008;
    /**
     * The pubproj buttons fall in two runs: save and cancel at 2131362007 and 2131362008, and
     * update and delete at 2131362031 and 2131362032, with unrelated ids between them.
     */
    public static final int btn_pubproj_delete=2131362032;
    public static final int btn_pubproj_save=2131362007;
    public static final int btn_pubproj_update=2131362031;
    public static final int btn_pubprojs_back=2131361956;
    public static final int btn_reg_register=2131361963;
    public static final int btn_regis_back=2131361961;
    public static final int btn_register=2131361938;
    public static final int btn_report_option=2131361968;
    public static final int btn_report_type=2131361970;
    public static final int btn_search=2131361975;
    public static final int btn_search_back=2131361973;
    public static final int btn_setting_back=2131361980;
    public static final int btn_show_filter=2131361844;
    public static final int btn_suggest_back=2131361986;
    public static final int btn_suggest_save=2131361987;
    /**
     * The check boxes are not adjacent. chk_set_gesture (2131361981) and chk_set_pushmsg
     * (2131361983) have layout_gesture_update (2131361982) between them, while chk_fu_speech
     * (2131362002) follows rbar_fu_inten (2131362001).
     */
    public static final int chk_fu_speech=2131362002;
    public static final int chk_set_gesture=2131361981;
    public static final int chk_set_pushmsg=2131361983;
    public static final int client_add_progress=2131361813;
    public static final int client_listView=2131361848;
    /**
     * The client_list_ values run from 2131361989 to 2131361996 in the order name, telephone,
     * projectDesc, ClientInten, TheDate, DealDesc, birthdate, marrydate, not in the listed order.
     * The mixed capitals are part of the names.
     */
    public static final int client_list_ClientInten=2131361992;
    public static final int client_list_DealDesc=2131361994;
    public static final int client_list_TheDate=2131361993;
    public static final int client_list_birthdate=2131361995;
    public static final int client_list_marrydate=2131361996;
    public static final int client_list_name=2131361989;
    public static final int client_list_projectDesc=2131361991;
    public static final int client_list_telephone=2131361990;
    public static final int client_list_title=2131361843;
    public static final int client_progress=2131361795;
    public static final int detail_progress=2131361851;
    /**
     * The fu_item_ values run from 2131362013 to 2131362017 as date, inten, dealstatus, memName,
     * fuRemark.
     */
    public static final int fu_item_date=2131362013;
    public static final int fu_item_dealstatus=2131362015;
    public static final int fu_item_fuRemark=2131362017;
    public static final int fu_item_inten=2131362014;
    public static final int fu_item_memName=2131362016;
    public static final int fudet_listView=2131361881;
    public static final int fudet_progress=2131361882;
    public static final int grid_item_img=2131362018;
    public static final int grid_item_txt=2131362019;
    /**
     * The head_ values run from 2131362036 to 2131362040 as contentLayout, arrowImageView,
     * progressBar, tipsTextView, lastUpdatedTextView. They come just after the three loadmore_ ids
     * at 2131362033 to 2131362035.
     */
    public static final int head_arrowImageView=2131362037;
    public static final int head_contentLayout=2131362036;
    public static final int head_lastUpdatedTextView=2131362040;
    public static final int head_progressBar=2131362038;
    public static final int head_tipsTextView=2131362039;
    /**
     * home_chart (2131361910) is one above home_main_chart (2131361909); the homeent_ pair repeats
     * that pattern at 2131361921 and 2131361922.
     */
    public static final int home_chart=2131361910;
    public static final int home_gridview=2131361919;
    public static final int home_main_chart=2131361909;
    public static final int home_progress=2131361908;
    public static final int home_report_progress=2131361930;
    public static final int home_rpt_title=2131361928;
    public static final int homeent_chart=2131361922;
    public static final int homeent_main_chart=2131361921;
    public static final int homeent_progress=2131361920;
    public static final int hsv_pubproj=2131362028;
    public static final int layout_add_entprojs=2131361822;
    public static final int layout_add_entstatus=2131361825;
    public static final int layout_add_pubprojs=2131361827;
    public static final int layout_client_black=2131361809;
    public static final int layout_client_call=2131361796;
    public static final int layout_client_deal=2131361804;
    public static final int layout_client_filter=2131361845;
    public static final int layout_client_order=2131361801;
    public static final int layout_client_unDeal=2131361807;
    public static final int layout_client_visit=2131361798;
    public static final int layout_det_content=2131361852;
    public static final int layout_func_ind=2131361887;
    public static final int layout_func_scroll=2131361883;
    public static final int layout_gesture_update=2131361982;
    /**
     * Each layout_home_ id is followed directly by its txt_home_td counterpart: layout_home_call
     * is 2131361896 and txt_home_tdcall is 2131361897, and so on through layout_home_deal at
     * 2131361906 and txt_home_tddeal at 2131361907.
     */
    public static final int layout_home_apt=2131361900;
    public static final int layout_home_call=2131361896;
    public static final int layout_home_deal=2131361906;
    public static final int layout_home_fu=2131361902;
    public static final int layout_home_order=2131361904;
    public static final int layout_home_report=2131361929;
    public static final int layout_home_visit=2131361898;
    public static final int layout_msg_refresh=2131361948;
    public static final int layout_reportContent=2131361971;
    public static final int layout_search_count=2131361976;
    public static final int ll_pubproj_action=2131362030;
    public static final int ll_pubproj_content=2131362029;
    public static final int loadmore_layout=2131362033;
    public static final int loadmore_progress=2131362034;
    public static final int loadmore_text=2131362035;
    /**
     * lpv_lock (2131361889) sits between txt_gesture_title (2131361888) and txt_gesture_forget
     * (2131361890).
     */
    public static final int lpv_lock=2131361889;
    /**
     * main_radio (2131361940) is followed by rdo_home, rdo_client, rdo_report and rdo_more at
     * 2131361941 to 2131361944.
     */
    public static final int main_radio=2131361940;
    public static final int message_listView=2131361949;
    public static final int more_item_desc=2131362022;
    public static final int more_item_icon=2131362020;
    public static final int more_item_title=2131362021;
    public static final int more_listView=2131361950;
    public static final int pubprojrel_listView=2131362009;
    public static final int pubprojs_listView=2131361959;
    public static final int pubprojs_progress=2131361960;
    public static final int rbar_fu_inten=2131362001;
    public static final int rdo_add_sexman=2131361818;
    public static final int rdo_add_sexwoman=2131361819;
    public static final int rdo_client=2131361942;
    /**
     * The three _verson ids run group 2131361934, person 2131361935, company 2131361936, while the
     * alphabetical listing shows company first.
     */
    public static final int rdo_company_verson=2131361936;
    public static final int rdo_group_verson=2131361934;
    public static final int rdo_home=2131361941;
    public static final int rdo_more=2131361944;
    public static final int rdo_person_verson=2131361935;
    public static final int rdo_report=2131361943;
    public static final int report_progress=2131361972;
    public static final int search_countInfo=2131361978;
    public static final int search_listView=2131361979;
    public static final int search_progress=2131361977;
    /**
     * talk_left_img and talk_right_img take 2131362042 and 2131362043, just below action_settings.
     */
    public static final int talk_left_img=2131362042;
    public static final int talk_right_img=2131362043;
    public static final int txt_add_address=2131361833;
    public static final int txt_add_age=2131361830;
    public static final int txt_add_birthday=2131361831;
    public static final int txt_add_budget=2131361838;
    public static final int txt_add_clientname=2131361814;
    public static final int txt_add_entprojs=2131361823;
    public static final int txt_add_job=2131361834;
    public static final int txt_add_marryday=2131361832;
    public static final int txt_add_paytype=2131361840;
    public static final int txt_add_perbudget=2131361839;
    public static final int txt_add_pubprojs=2131361828;
    public static final int txt_add_register=2131361820;
    public static final int txt_add_respforprice=2131361841;
    public static final int txt_add_status=2131361826;
    public static final int txt_add_telephone=2131361816;
    public static final int txt_add_wantarea=2131361835;
    public static final int txt_add_wantfloor=2131361837;
    public static final int txt_add_wantfor=2131361836;
    /**
     * The txt_chart_ ids without ent run call, visit, order, deal at 2131361911 to 2131361914; the
     * ent ones use the same order at 2131361923 to 2131361926.
     */
    public static final int txt_chart_call=2131361911;
    public static final int txt_chart_deal=2131361914;
    public static final int txt_chart_entcall=2131361923;
    public static final int txt_chart_entdeal=2131361926;
    public static final int txt_chart_entorder=2131361925;
    public static final int txt_chart_entvisit=2131361924;
    public static final int txt_chart_order=2131361913;
    public static final int txt_chart_visit=2131361912;
    public static final int txt_client_black=2131361810;
    public static final int txt_client_call=2131361797;
    public static final int txt_client_deal=2131361805;
    /**
     * Per ids exist only for visit, order and deal, each one above its plain txt_client_ id; for
     * example, txt_client_deal is 2131361805 and txt_client_dealPer is 2131361806. txt_client_call
     * (2131361797) has none.
     */
    public static final int txt_client_dealPer=2131361806;
    public static final int txt_client_filter=2131361846;
    public static final int txt_client_order=2131361802;
    public static final int txt_client_orderPer=2131361803;
    public static final int txt_client_title=2131361793;
    public static final int txt_client_unDeal=2131361808;
    public static final int txt_client_visit=2131361799;
    public static final int txt_client_visitPer=2131361800;
    public static final int txt_code=2131361931;
    /**
     * The txt_det_ values start at txt_det_name, 2131361853, directly after layout_det_content
     * (2131361852), and run through txt_det_respforprice at 2131361876. btn_client_fuhis
     * (2131361862) falls inside that run.
     */
    public static final int txt_det_address=2131361868;
    public static final int txt_det_age=2131361864;
    public static final int txt_det_aptdate=2131361859;
    public static final int txt_det_birthday=2131361865;
    public static final int txt_det_budget=2131361874;
    public static final int txt_det_fudate=2131361856;
    public static final int txt_det_fuinfo=2131361863;
    public static final int txt_det_inten=2131361860;
    public static final int txt_det_ismarry=2131361866;
    public static final int txt_det_job=2131361869;
    public static final int txt_det_marryday=2131361867;
    public static final int txt_det_name=2131361853;
    public static final int txt_det_paytype=2131361873;
    public static final int txt_det_prebudget=2131361875;
    public static final int txt_det_projs=2131361861;
    public static final int txt_det_registerdate=2131361855;
    public static final int txt_det_respforprice=2131361876;
    public static final int txt_det_sex=2131361857;
    public static final int txt_det_status=2131361858;
    public static final int txt_det_telephone=2131361854;
    public static final int txt_det_wantarea=2131361870;
    public static final int txt_det_wantfloor=2131361871;
    public static final int txt_det_wantfor=2131361872;
    public static final int txt_fu_aptdate=2131361999;
    public static final int txt_fu_fudate=2131361998;
    public static final int txt_fu_remark=2131362000;
    public static final int txt_fu_status=2131361997;
    public static final int txt_gesture_forget=2131361890;
    public static final int txt_gesture_title=2131361888;
    public static final int txt_home_curtime=2131361895;
    public static final int txt_home_tdapt=2131361901;
    public static final int txt_home_tdcall=2131361897;
    public static final int txt_home_tddeal=2131361907;
    public static final int txt_home_tdfu=2131361903;
    public static final int txt_home_tdorder=2131361905;
    public static final int txt_home_tdvisit=2131361899;
    public static final int txt_loginname=2131361932;
    public static final int txt_msg_str=2131362024;
    public static final int txt_msg_time=2131362023;
    public static final int txt_msg_title=2131361946;
    /**
     * txt_pass_old (2131361953) precedes txt_pass_new (2131361954) and txt_pass_verify
     * (2131361955).
     */
    public static final int txt_pass_new=2131361954;
    public static final int txt_pass_old=2131361953;
    public static final int txt_pass_verify=2131361955;
    public static final int txt_password=2131361933;
    public static final int txt_projrel_proj=2131362025;
    public static final int txt_projrel_status=2131362026;
    public static final int txt_pubproj_name=2131362027;
    public static final int txt_pubproj_projs=2131362005;
    public static final int txt_pubproj_status=2131362006;
    public static final int txt_pubprojs_name=2131361957;
    /**
     * The reg ids run title 2131361962, phoneNum 2131361964, verify 2131361965, password
     * 2131361967. btn_reg_register and btn_get_verifu fill 2131361963 and 2131361966.
     */
    public static final int txt_reg_password=2131361967;
    public static final int txt_reg_phoneNum=2131361964;
    public static final int txt_reg_title=2131361962;
    public static final int txt_reg_verify=2131361965;
    public static final int txt_report_title=2131361969;
    /**
     * txt_search_str (2131361974) lies between btn_search_back (2131361973) and btn_search
     * (2131361975).
     */
    public static final int txt_search_str=2131361974;
    public static final int txt_shortMsg=2131361984;
    public static final int txt_suggest_text=2131361988;
    /**
     * update_progress (2131362041) is one above head_lastUpdatedTextView, not near the other
     * _progress ids such as home_progress (2131361908).
     */
    public static final int update_progress=2131362041;
    public static final int view_add_line1=2131361821;
    public static final int view_add_line2=2131361824;
    public static final int view_add_line3=2131361829;
    /**
     * yun_left and yun_right (2131361885, 2131361886) reuse names from DrawableIds, where they
     * hold 2130837593 and 2130837594. Passing a ViewIds constant where a drawable id is wanted
     * compiles, since both are int, but it names a different value.
     */
    public static final int yun_left=2131361885;
    public static final int yun_right=2131361886;
}
