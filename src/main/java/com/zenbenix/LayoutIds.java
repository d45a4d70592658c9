/*
 * Gives each layout an int constant for code that needs a layout id; the 39 values run one apart,
 * from 2130903040 to 2130903078, in alphabetical name order.
 */
package com.zenbenix;

/** Resource identifiers for layouts. */
public final class LayoutIds {
	/**
	 * 2130903040 is 65536 above the lowest drawable value, 2130837504, so layout ids and the 91
	 * drawable ids occupy separate ranges and never coincide by value.
	 */
	public static final int activity_client=2130903040;
	public static final int activity_client_add=2130903041;
	public static final int activity_client_list=2130903042;
	public static final int activity_detail=2130903043;
	public static final int activity_fu_detail=2130903044;
	public static final int activity_funcdesc=2130903045;
	public static final int activity_gesture=2130903046;
	public static final int activity_home=2130903047;
	public static final int activity_home_ent=2130903048;
	public static final int activity_home_report=2130903049;
	public static final int activity_loading=2130903050;
	public static final int activity_login=2130903051;
	public static final int activity_main=2130903052;
	public static final int activity_message=2130903053;
	public static final int activity_more=2130903054;
	public static final int activity_password=2130903055;
	public static final int activity_pubprojs=2130903056;
	public static final int activity_register=2130903057;
	public static final int activity_report=2130903058;
	public static final int activity_search=2130903059;
	public static final int activity_setting=2130903060;
	public static final int activity_suggestion=2130903061;
	/**
	 * Item layouts such as client_list_item (2130903063) sit after the activity_ and dialog_ names
	 * only because of alphabetical order; their values give no grouping by use.
	 */
	public static final int client_implist_item=2130903062;
	public static final int client_list_item=2130903063;
	public static final int dialog_ent_fuview=2130903064;
	public static final int dialog_proj_status=2130903065;
	public static final int dialog_pubproj_rel=2130903066;
	public static final int fu_detail_item=2130903067;
	public static final int grid_list_item=2130903068;
	public static final int more_list_item=2130903069;
	public static final int msg_list_item=2130903070;
	public static final int projrel_list_item=2130903071;
	public static final int pubproj_list_item=2130903072;
	public static final int pubproj_sliding_item=2130903073;
	public static final int refresh_footer=2130903074;
	/**
	 * refresh_footer (2130903074) sorts before refresh_header, so it takes the smaller value.
	 */
	public static final int refresh_header=2130903075;
	public static final int softupdate_progress=2130903076;
	public static final int talk_list_leftitem=2130903077;
	public static final int talk_list_rightitem=2130903078;
}
