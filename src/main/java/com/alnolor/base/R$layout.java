package com.alnolor.base;

/**
 * Holds the layout resource ids, with type byte 0x0d under package 0x7f. They use the same packing
 * and the same compile-time copying into callers as the view ids. Pass these values only where a
 * layout id is expected. A view id from R$id in that position carries type 0x0a and does not name
 * a layout.
 */
public final class R$layout {
	/**
	 * The class cannot be instantiated, because it only holds constants.
	 */
	private R$layout() {}

	/**
	 * 0x7f0d0026 splits into package 0x7f, type 0x0d and entry 0x0026, which is 38.
	 */
	public static final int layoutAlpha = 0x7f0d0026;

	/**
	 * Entry 0x005f, which is 95.
	 */
	public static final int layoutBeta = 0x7f0d005f;

	/**
	 * Entry 0x0079, which is 121. It lies below the mbridge_ layouts, which run in steps of one
	 * from 0x00cb to 0x00ef.
	 */
	public static final int layoutGamma = 0x7f0d0079;

	/**
	 * Entry 0x0134 (308) lies above the mbridge_ layouts, so both short-named ends stay clear of
	 * that block.
	 */
	public static final int layoutDelta = 0x7f0d0134;

	/** <p>Fixed values: 0x7f0d00cb</p>*/
	public static final int mbridge_bt_container = 0x7f0d00cb;

	/** <p>Fixed values: 0x7f0d00cc</p>*/
	public static final int mbridge_cm_alertview = 0x7f0d00cc;

	/** <p>Fixed values: 0x7f0d00cd</p>*/
	public static final int mbridge_cm_feedbackview = 0x7f0d00cd;

	/** <p>Fixed values: 0x7f0d00ce</p>*/
	public static final int mbridge_cm_loading_layout = 0x7f0d00ce;

	/** <p>Fixed values: 0x7f0d00cf</p>*/
	public static final int mbridge_interstitial_activity = 0x7f0d00cf;

	/** <p>Fixed values: 0x7f0d00d0</p>*/
	public static final int mbridge_more_offer_activity = 0x7f0d00d0;

	/** <p>Fixed values: 0x7f0d00d1</p>*/
	public static final int mbridge_nativex_fullbasescreen = 0x7f0d00d1;

	/** <p>Fixed values: 0x7f0d00d2</p>*/
	public static final int mbridge_nativex_fullscreen_top = 0x7f0d00d2;

	/** <p>Fixed values: 0x7f0d00d3</p>*/
	public static final int mbridge_nativex_mbmediaview = 0x7f0d00d3;

	/** <p>Fixed values: 0x7f0d00d4</p>*/
	public static final int mbridge_nativex_playerview = 0x7f0d00d4;

	/** <p>Fixed values: 0x7f0d00d5</p>*/
	public static final int mbridge_order_layout_item = 0x7f0d00d5;

	/** <p>Fixed values: 0x7f0d00d6</p>*/
	public static final int mbridge_order_layout_list_landscape = 0x7f0d00d6;

	/** <p>Fixed values: 0x7f0d00d7</p>*/
	public static final int mbridge_order_layout_list_portrait = 0x7f0d00d7;

	/** <p>Fixed values: 0x7f0d00d8</p>*/
	public static final int mbridge_playercommon_player_view = 0x7f0d00d8;

	/** <p>Fixed values: 0x7f0d00d9</p>*/
	public static final int mbridge_reward_activity_video_templete = 0x7f0d00d9;

	/** <p>Fixed values: 0x7f0d00da</p>*/
	public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00da;

	/** <p>Fixed values: 0x7f0d00db</p>*/
	public static final int mbridge_reward_clickable_cta = 0x7f0d00db;

	/** <p>Fixed values: 0x7f0d00dc</p>*/
	public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00dc;

	/** <p>Fixed values: 0x7f0d00dd</p>*/
	public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00dd;

	/** <p>Fixed values: 0x7f0d00de</p>*/
	public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00de;

	/** <p>Fixed values: 0x7f0d00df</p>*/
	public static final int mbridge_reward_endcard_h5 = 0x7f0d00df;

	/** <p>Fixed values: 0x7f0d00e0</p>*/
	public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00e0;

	/** <p>Fixed values: 0x7f0d00e1</p>*/
	public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00e1;

	/** <p>Fixed values: 0x7f0d00e2</p>*/
	public static final int mbridge_reward_endcard_native_hor = 0x7f0d00e2;

	/** <p>Fixed values: 0x7f0d00e3</p>*/
	public static final int mbridge_reward_endcard_native_land = 0x7f0d00e3;

	/** <p>Fixed values: 0x7f0d00e4</p>*/
	public static final int mbridge_reward_endcard_vast = 0x7f0d00e4;

	/** <p>Fixed values: 0x7f0d00e5</p>*/
	public static final int mbridge_reward_layer_floor = 0x7f0d00e5;

	/** <p>Fixed values: 0x7f0d00e6</p>*/
	public static final int mbridge_reward_layer_floor_302 = 0x7f0d00e6;

	/** <p>Fixed values: 0x7f0d00e7</p>*/
	public static final int mbridge_reward_layer_floor_802 = 0x7f0d00e7;

	/** <p>Fixed values: 0x7f0d00e8</p>*/
	public static final int mbridge_reward_layer_floor_904 = 0x7f0d00e8;

	/** <p>Fixed values: 0x7f0d00e9</p>*/
	public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00e9;

	/** <p>Fixed values: 0x7f0d00ea</p>*/
	public static final int mbridge_reward_more_offer_view = 0x7f0d00ea;

	/** <p>Fixed values: 0x7f0d00eb</p>*/
	public static final int mbridge_reward_videoend_cover = 0x7f0d00eb;

	/** <p>Fixed values: 0x7f0d00ec</p>*/
	public static final int mbridge_reward_videoview_item = 0x7f0d00ec;

	/** <p>Fixed values: 0x7f0d00ed</p>*/
	public static final int mbridge_reward_view_tag_item = 0x7f0d00ed;

	/** <p>Fixed values: 0x7f0d00ee</p>*/
	public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00ee;

	/** <p>Fixed values: 0x7f0d00ef</p>*/
	public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00ef;
}
