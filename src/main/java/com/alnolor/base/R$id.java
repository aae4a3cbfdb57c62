package com.alnolor.base;

/**
 * Holds the view ids as compile-time constants. Each value uses the Android resource id layout:
 * the top byte is the package (0x7f for the app's own resources), the next byte is the resource
 * type, and the low 16 bits are the entry index within that type. Every constant here shares type
 * byte 0x0a, so all of them address the same type in the packaged resource table. A value with
 * another type byte would point at a different kind of resource.
 */
public final class R$id {
	/**
	 * The private constructor keeps the class from being instantiated, since it only carries
	 * constants.
	 */
	private R$id() {}

	/**
	 * Because these fields are static final ints with constant initializers, Java copies their
	 * values into every class that reads them. A changed value only reaches callers that are
	 * recompiled against this file. Worked split: 0x7f0a0105 gives package 0x7f, type 0x0a and
	 * entry 0x0105, which is 261 in decimal.
	 */
	public static final int idAlpha = 0x7f0a0105;

	/**
	 * Entry 0x0106 follows idAlpha directly. Two names must never share one value, or a lookup by
	 * either name would reach the same view.
	 */
	public static final int idBeta = 0x7f0a0106;

	/**
	 * The entry jumps from 0x0106 to 0x0108, so 0x0107 belongs to no constant in this class. The
	 * ids need not be contiguous; they only need to be unique and to match the resource table.
	 */
	public static final int idGamma = 0x7f0a0108;

	/**
	 * 0x0109 continues the ascending order that the whole class follows. Ordering is not required
	 * by the language, but it makes a duplicate or a mistyped entry easy to spot.
	 */
	public static final int idDelta = 0x7f0a0109;

	/**
	 * 0x010a ends the short run of adjacent entries that starts at idAlpha. Changing it to any
	 * value already used below would alias two view names.
	 */
	public static final int idEpsilon = 0x7f0a010a;

	/**
	 * idZeta is entry 0x017a, which is 378. An id that is absent from the packaged table makes
	 * Resources lookups throw Resources.NotFoundException instead of returning a view or value.
	 */
	public static final int idZeta = 0x7f0a017a;

	/**
	 * idEta is entry 0x035e, which is 862. It is the last short-named id below the mbridge_ block,
	 * which runs in steps of one from 0x03ed (1005) to 0x0488 (1160). That makes 156 entries.
	 */
	public static final int idEta = 0x7f0a035e;

	/**
	 * idTheta is entry 0x05bc, which is 1468. It lies above the mbridge_ block, so that block can
	 * grow up to this entry without a clash.
	 */
	public static final int idTheta = 0x7f0a05bc;

	/**
	 * idIota and idKappa are adjacent entries. A new id placed between them would have to renumber
	 * one of them.
	 */
	public static final int idIota = 0x7f0a06ca;

	/**
	 * 0x06cb (1739) is the highest entry index in this class. The full id is never 0, because the
	 * package byte is always set.
	 */
	public static final int idKappa = 0x7f0a06cb;

	/** <p>Fixed values: 0x7f0a03ed</p>*/
	public static final int mbridge_animation_click_view = 0x7f0a03ed;

	/** <p>Fixed values: 0x7f0a03ee</p>*/
	public static final int mbridge_bottom_finger_bg = 0x7f0a03ee;

	/** <p>Fixed values: 0x7f0a03ef</p>*/
	public static final int mbridge_bottom_icon_iv = 0x7f0a03ef;

	/** <p>Fixed values: 0x7f0a03f0</p>*/
	public static final int mbridge_bottom_item_rl = 0x7f0a03f0;

	/** <p>Fixed values: 0x7f0a03f1</p>*/
	public static final int mbridge_bottom_iv = 0x7f0a03f1;

	/** <p>Fixed values: 0x7f0a03f2</p>*/
	public static final int mbridge_bottom_play_bg = 0x7f0a03f2;

	/** <p>Fixed values: 0x7f0a03f3</p>*/
	public static final int mbridge_bottom_ration = 0x7f0a03f3;

	/** <p>Fixed values: 0x7f0a03f4</p>*/
	public static final int mbridge_bottom_title_tv = 0x7f0a03f4;

	/** <p>Fixed values: 0x7f0a03f5</p>*/
	public static final int mbridge_bt_container = 0x7f0a03f5;

	/** <p>Fixed values: 0x7f0a03f6</p>*/
	public static final int mbridge_bt_container_root = 0x7f0a03f6;

	/** <p>Fixed values: 0x7f0a03f7</p>*/
	public static final int mbridge_center_view = 0x7f0a03f7;

	/** <p>Fixed values: 0x7f0a03f8</p>*/
	public static final int mbridge_choice_frl = 0x7f0a03f8;

	/** <p>Fixed values: 0x7f0a03f9</p>*/
	public static final int mbridge_choice_one_countdown_tv = 0x7f0a03f9;

	/** <p>Fixed values: 0x7f0a03fa</p>*/
	public static final int mbridge_cta_layout = 0x7f0a03fa;

	/** <p>Fixed values: 0x7f0a03fb</p>*/
	public static final int mbridge_ec_layout_center = 0x7f0a03fb;

	/** <p>Fixed values: 0x7f0a03fc</p>*/
	public static final int mbridge_ec_layout_top = 0x7f0a03fc;

	/** <p>Fixed values: 0x7f0a03fd</p>*/
	public static final int mbridge_full_animation_content = 0x7f0a03fd;

	/** <p>Fixed values: 0x7f0a03fe</p>*/
	public static final int mbridge_full_animation_player = 0x7f0a03fe;

	/** <p>Fixed values: 0x7f0a03ff</p>*/
	public static final int mbridge_full_iv_close = 0x7f0a03ff;

	/** <p>Fixed values: 0x7f0a0400</p>*/
	public static final int mbridge_full_pb_loading = 0x7f0a0400;

	/** <p>Fixed values: 0x7f0a0401</p>*/
	public static final int mbridge_full_player_parent = 0x7f0a0401;

	/** <p>Fixed values: 0x7f0a0402</p>*/
	public static final int mbridge_full_rl_close = 0x7f0a0402;

	/** <p>Fixed values: 0x7f0a0403</p>*/
	public static final int mbridge_full_rl_playcontainer = 0x7f0a0403;

	/** <p>Fixed values: 0x7f0a0404</p>*/
	public static final int mbridge_full_tv_display_content = 0x7f0a0404;

	/** <p>Fixed values: 0x7f0a0405</p>*/
	public static final int mbridge_full_tv_display_description = 0x7f0a0405;

	/** <p>Fixed values: 0x7f0a0406</p>*/
	public static final int mbridge_full_tv_display_icon = 0x7f0a0406;

	/** <p>Fixed values: 0x7f0a0407</p>*/
	public static final int mbridge_full_tv_display_title = 0x7f0a0407;

	/** <p>Fixed values: 0x7f0a0408</p>*/
	public static final int mbridge_full_tv_feeds_star = 0x7f0a0408;

	/** <p>Fixed values: 0x7f0a0409</p>*/
	public static final int mbridge_full_tv_install = 0x7f0a0409;

	/** <p>Fixed values: 0x7f0a040a</p>*/
	public static final int mbridge_interstitial_iv_close = 0x7f0a040a;

	/** <p>Fixed values: 0x7f0a040b</p>*/
	public static final int mbridge_interstitial_pb = 0x7f0a040b;

	/** <p>Fixed values: 0x7f0a040c</p>*/
	public static final int mbridge_interstitial_wv = 0x7f0a040c;

	/** <p>Fixed values: 0x7f0a040d</p>*/
	public static final int mbridge_iv_adbanner = 0x7f0a040d;

	/** <p>Fixed values: 0x7f0a040e</p>*/
	public static final int mbridge_iv_adbanner_bg = 0x7f0a040e;

	/** <p>Fixed values: 0x7f0a040f</p>*/
	public static final int mbridge_iv_appicon = 0x7f0a040f;

	/** <p>Fixed values: 0x7f0a0410</p>*/
	public static final int mbridge_iv_close = 0x7f0a0410;

	/** <p>Fixed values: 0x7f0a0411</p>*/
	public static final int mbridge_iv_flag = 0x7f0a0411;

	/** <p>Fixed values: 0x7f0a0412</p>*/
	public static final int mbridge_iv_icon = 0x7f0a0412;

	/** <p>Fixed values: 0x7f0a0413</p>*/
	public static final int mbridge_iv_iconbg = 0x7f0a0413;

	/** <p>Fixed values: 0x7f0a0414</p>*/
	public static final int mbridge_iv_link = 0x7f0a0414;

	/** <p>Fixed values: 0x7f0a0415</p>*/
	public static final int mbridge_iv_logo = 0x7f0a0415;

	/** <p>Fixed values: 0x7f0a0416</p>*/
	public static final int mbridge_iv_pause = 0x7f0a0416;

	/** <p>Fixed values: 0x7f0a0417</p>*/
	public static final int mbridge_iv_play = 0x7f0a0417;

	/** <p>Fixed values: 0x7f0a0418</p>*/
	public static final int mbridge_iv_playend_pic = 0x7f0a0418;

	/** <p>Fixed values: 0x7f0a0419</p>*/
	public static final int mbridge_iv_sound = 0x7f0a0419;

	/** <p>Fixed values: 0x7f0a041a</p>*/
	public static final int mbridge_iv_sound_animation = 0x7f0a041a;

	/** <p>Fixed values: 0x7f0a041b</p>*/
	public static final int mbridge_iv_vastclose = 0x7f0a041b;

	/** <p>Fixed values: 0x7f0a041c</p>*/
	public static final int mbridge_iv_vastok = 0x7f0a041c;

	/** <p>Fixed values: 0x7f0a041d</p>*/
	public static final int mbridge_layout_bottomLayout = 0x7f0a041d;

	/** <p>Fixed values: 0x7f0a041e</p>*/
	public static final int mbridge_ll_loading = 0x7f0a041e;

	/** <p>Fixed values: 0x7f0a041f</p>*/
	public static final int mbridge_ll_playerview_container = 0x7f0a041f;

	/** <p>Fixed values: 0x7f0a0420</p>*/
	public static final int mbridge_lv_desc_tv = 0x7f0a0420;

	/** <p>Fixed values: 0x7f0a0421</p>*/
	public static final int mbridge_lv_icon_iv = 0x7f0a0421;

	/** <p>Fixed values: 0x7f0a0422</p>*/
	public static final int mbridge_lv_item_rl = 0x7f0a0422;

	/** <p>Fixed values: 0x7f0a0423</p>*/
	public static final int mbridge_lv_iv = 0x7f0a0423;

	/** <p>Fixed values: 0x7f0a0424</p>*/
	public static final int mbridge_lv_iv_bg = 0x7f0a0424;

	/** <p>Fixed values: 0x7f0a0425</p>*/
	public static final int mbridge_lv_iv_burl = 0x7f0a0425;

	/** <p>Fixed values: 0x7f0a0426</p>*/
	public static final int mbridge_lv_iv_cover = 0x7f0a0426;

	/** <p>Fixed values: 0x7f0a0427</p>*/
	public static final int mbridge_lv_sv_starlevel = 0x7f0a0427;

	/** <p>Fixed values: 0x7f0a0428</p>*/
	public static final int mbridge_lv_title_tv = 0x7f0a0428;

	/** <p>Fixed values: 0x7f0a0429</p>*/
	public static final int mbridge_lv_tv_install = 0x7f0a0429;

	/** <p>Fixed values: 0x7f0a042a</p>*/
	public static final int mbridge_more_offer_ll_item = 0x7f0a042a;

	/** <p>Fixed values: 0x7f0a042b</p>*/
	public static final int mbridge_moreoffer_hls = 0x7f0a042b;

	/** <p>Fixed values: 0x7f0a042c</p>*/
	public static final int mbridge_my_big_img = 0x7f0a042c;

	/** <p>Fixed values: 0x7f0a042d</p>*/
	public static final int mbridge_native_ec_controller = 0x7f0a042d;

	/** <p>Fixed values: 0x7f0a042e</p>*/
	public static final int mbridge_native_ec_layer_layout = 0x7f0a042e;

	/** <p>Fixed values: 0x7f0a042f</p>*/
	public static final int mbridge_native_ec_layout = 0x7f0a042f;

	/** <p>Fixed values: 0x7f0a0430</p>*/
	public static final int mbridge_native_endcard_feed_btn = 0x7f0a0430;

	/** <p>Fixed values: 0x7f0a0431</p>*/
	public static final int mbridge_native_order_camp_controller = 0x7f0a0431;

	/** <p>Fixed values: 0x7f0a0432</p>*/
	public static final int mbridge_native_order_camp_feed_btn = 0x7f0a0432;

	/** <p>Fixed values: 0x7f0a0433</p>*/
	public static final int mbridge_native_pb = 0x7f0a0433;

	/** <p>Fixed values: 0x7f0a0434</p>*/
	public static final int mbridge_native_rl_root = 0x7f0a0434;

	/** <p>Fixed values: 0x7f0a0435</p>*/
	public static final int mbridge_nativex_webview_layout = 0x7f0a0435;

	/** <p>Fixed values: 0x7f0a0436</p>*/
	public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0436;

	/** <p>Fixed values: 0x7f0a0437</p>*/
	public static final int mbridge_order_view_h_lv = 0x7f0a0437;

	/** <p>Fixed values: 0x7f0a0438</p>*/
	public static final int mbridge_order_view_iv_close = 0x7f0a0438;

	/** <p>Fixed values: 0x7f0a0439</p>*/
	public static final int mbridge_order_view_lv = 0x7f0a0439;

	/** <p>Fixed values: 0x7f0a043a</p>*/
	public static final int mbridge_order_viewed_tv = 0x7f0a043a;

	/** <p>Fixed values: 0x7f0a043b</p>*/
	public static final int mbridge_playercommon_ll_loading = 0x7f0a043b;

	/** <p>Fixed values: 0x7f0a043c</p>*/
	public static final int mbridge_playercommon_ll_sur_container = 0x7f0a043c;

	/** <p>Fixed values: 0x7f0a043d</p>*/
	public static final int mbridge_playercommon_rl_root = 0x7f0a043d;

	/** <p>Fixed values: 0x7f0a043e</p>*/
	public static final int mbridge_progress = 0x7f0a043e;

	/** <p>Fixed values: 0x7f0a043f</p>*/
	public static final int mbridge_progressBar = 0x7f0a043f;

	/** <p>Fixed values: 0x7f0a0440</p>*/
	public static final int mbridge_progressBar1 = 0x7f0a0440;

	/** <p>Fixed values: 0x7f0a0441</p>*/
	public static final int mbridge_reward_bottom_widget = 0x7f0a0441;

	/** <p>Fixed values: 0x7f0a0442</p>*/
	public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0442;

	/** <p>Fixed values: 0x7f0a0443</p>*/
	public static final int mbridge_reward_click_tv = 0x7f0a0443;

	/** <p>Fixed values: 0x7f0a0444</p>*/
	public static final int mbridge_reward_cta_layout = 0x7f0a0444;

	/** <p>Fixed values: 0x7f0a0445</p>*/
	public static final int mbridge_reward_desc_tv = 0x7f0a0445;

	/** <p>Fixed values: 0x7f0a0446</p>*/
	public static final int mbridge_reward_end_card_item_iv = 0x7f0a0446;

	/** <p>Fixed values: 0x7f0a0447</p>*/
	public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0447;

	/** <p>Fixed values: 0x7f0a0448</p>*/
	public static final int mbridge_reward_end_card_like_tv = 0x7f0a0448;

	/** <p>Fixed values: 0x7f0a0449</p>*/
	public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0449;

	/** <p>Fixed values: 0x7f0a044a</p>*/
	public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a044a;

	/** <p>Fixed values: 0x7f0a044b</p>*/
	public static final int mbridge_reward_icon_riv = 0x7f0a044b;

	/** <p>Fixed values: 0x7f0a044c</p>*/
	public static final int mbridge_reward_logo_iv = 0x7f0a044c;

	/** <p>Fixed values: 0x7f0a044d</p>*/
	public static final int mbridge_reward_popview = 0x7f0a044d;

	/** <p>Fixed values: 0x7f0a044e</p>*/
	public static final int mbridge_reward_root_container = 0x7f0a044e;

	/** <p>Fixed values: 0x7f0a044f</p>*/
	public static final int mbridge_reward_segment_progressbar = 0x7f0a044f;

	/** <p>Fixed values: 0x7f0a0450</p>*/
	public static final int mbridge_reward_stars_mllv = 0x7f0a0450;

	/** <p>Fixed values: 0x7f0a0451</p>*/
	public static final int mbridge_reward_title_tv = 0x7f0a0451;

	/** <p>Fixed values: 0x7f0a0452</p>*/
	public static final int mbridge_rl_content = 0x7f0a0452;

	/** <p>Fixed values: 0x7f0a0453</p>*/
	public static final int mbridge_rl_mediaview_root = 0x7f0a0453;

	/** <p>Fixed values: 0x7f0a0454</p>*/
	public static final int mbridge_rl_playing_close = 0x7f0a0454;

	/** <p>Fixed values: 0x7f0a0455</p>*/
	public static final int mbridge_sound_switch = 0x7f0a0455;

	/** <p>Fixed values: 0x7f0a0456</p>*/
	public static final int mbridge_sv_starlevel = 0x7f0a0456;

	/** <p>Fixed values: 0x7f0a0457</p>*/
	public static final int mbridge_tag_icon = 0x7f0a0457;

	/** <p>Fixed values: 0x7f0a0458</p>*/
	public static final int mbridge_tag_title = 0x7f0a0458;

	/** <p>Fixed values: 0x7f0a0459</p>*/
	public static final int mbridge_temp_container = 0x7f0a0459;

	/** <p>Fixed values: 0x7f0a045a</p>*/
	public static final int mbridge_textView = 0x7f0a045a;

	/** <p>Fixed values: 0x7f0a045b</p>*/
	public static final int mbridge_text_layout = 0x7f0a045b;

	/** <p>Fixed values: 0x7f0a045c</p>*/
	public static final int mbridge_textureview = 0x7f0a045c;

	/** <p>Fixed values: 0x7f0a045d</p>*/
	public static final int mbridge_title_layout = 0x7f0a045d;

	/** <p>Fixed values: 0x7f0a045e</p>*/
	public static final int mbridge_top_control = 0x7f0a045e;

	/** <p>Fixed values: 0x7f0a045f</p>*/
	public static final int mbridge_top_finger_bg = 0x7f0a045f;

	/** <p>Fixed values: 0x7f0a0460</p>*/
	public static final int mbridge_top_icon_iv = 0x7f0a0460;

	/** <p>Fixed values: 0x7f0a0461</p>*/
	public static final int mbridge_top_item_rl = 0x7f0a0461;

	/** <p>Fixed values: 0x7f0a0462</p>*/
	public static final int mbridge_top_iv = 0x7f0a0462;

	/** <p>Fixed values: 0x7f0a0463</p>*/
	public static final int mbridge_top_play_bg = 0x7f0a0463;

	/** <p>Fixed values: 0x7f0a0464</p>*/
	public static final int mbridge_top_ration = 0x7f0a0464;

	/** <p>Fixed values: 0x7f0a0465</p>*/
	public static final int mbridge_top_title_tv = 0x7f0a0465;

	/** <p>Fixed values: 0x7f0a0466</p>*/
	public static final int mbridge_tv_appdesc = 0x7f0a0466;

	/** <p>Fixed values: 0x7f0a0467</p>*/
	public static final int mbridge_tv_apptitle = 0x7f0a0467;

	/** <p>Fixed values: 0x7f0a0468</p>*/
	public static final int mbridge_tv_count = 0x7f0a0468;

	/** <p>Fixed values: 0x7f0a0469</p>*/
	public static final int mbridge_tv_cta = 0x7f0a0469;

	/** <p>Fixed values: 0x7f0a046a</p>*/
	public static final int mbridge_tv_desc = 0x7f0a046a;

	/** <p>Fixed values: 0x7f0a046b</p>*/
	public static final int mbridge_tv_install = 0x7f0a046b;

	/** <p>Fixed values: 0x7f0a046c</p>*/
	public static final int mbridge_tv_number = 0x7f0a046c;

	/** <p>Fixed values: 0x7f0a046d</p>*/
	public static final int mbridge_tv_number_layout = 0x7f0a046d;

	/** <p>Fixed values: 0x7f0a046e</p>*/
	public static final int mbridge_tv_reward_status = 0x7f0a046e;

	/** <p>Fixed values: 0x7f0a046f</p>*/
	public static final int mbridge_tv_title = 0x7f0a046f;

	/** <p>Fixed values: 0x7f0a0470</p>*/
	public static final int mbridge_tv_vasttag = 0x7f0a0470;

	/** <p>Fixed values: 0x7f0a0471</p>*/
	public static final int mbridge_tv_vasttitle = 0x7f0a0471;

	/** <p>Fixed values: 0x7f0a0472</p>*/
	public static final int mbridge_vec_btn = 0x7f0a0472;

	/** <p>Fixed values: 0x7f0a0473</p>*/
	public static final int mbridge_vec_iv_close = 0x7f0a0473;

	/** <p>Fixed values: 0x7f0a0474</p>*/
	public static final int mbridge_vec_iv_icon = 0x7f0a0474;

	/** <p>Fixed values: 0x7f0a0475</p>*/
	public static final int mbridge_vec_tv_desc = 0x7f0a0475;

	/** <p>Fixed values: 0x7f0a0476</p>*/
	public static final int mbridge_vec_tv_title = 0x7f0a0476;

	/** <p>Fixed values: 0x7f0a0477</p>*/
	public static final int mbridge_vfpv = 0x7f0a0477;

	/** <p>Fixed values: 0x7f0a0478</p>*/
	public static final int mbridge_vfpv_fl = 0x7f0a0478;

	/** <p>Fixed values: 0x7f0a0479</p>*/
	public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0479;

	/** <p>Fixed values: 0x7f0a047a</p>*/
	public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a047a;

	/** <p>Fixed values: 0x7f0a047b</p>*/
	public static final int mbridge_video_common_alertview_contentview = 0x7f0a047b;

	/** <p>Fixed values: 0x7f0a047c</p>*/
	public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a047c;

	/** <p>Fixed values: 0x7f0a047d</p>*/
	public static final int mbridge_video_common_alertview_line = 0x7f0a047d;

	/** <p>Fixed values: 0x7f0a047e</p>*/
	public static final int mbridge_video_common_alertview_titleview = 0x7f0a047e;

	/** <p>Fixed values: 0x7f0a047f</p>*/
	public static final int mbridge_video_progress_bar = 0x7f0a047f;

	/** <p>Fixed values: 0x7f0a0480</p>*/
	public static final int mbridge_video_templete_container = 0x7f0a0480;

	/** <p>Fixed values: 0x7f0a0481</p>*/
	public static final int mbridge_video_templete_progressbar = 0x7f0a0481;

	/** <p>Fixed values: 0x7f0a0482</p>*/
	public static final int mbridge_video_templete_videoview = 0x7f0a0482;

	/** <p>Fixed values: 0x7f0a0483</p>*/
	public static final int mbridge_video_templete_webview_parent = 0x7f0a0483;

	/** <p>Fixed values: 0x7f0a0484</p>*/
	public static final int mbridge_videoview_bg = 0x7f0a0484;

	/** <p>Fixed values: 0x7f0a0485</p>*/
	public static final int mbridge_view_cover = 0x7f0a0485;

	/** <p>Fixed values: 0x7f0a0486</p>*/
	public static final int mbridge_viewgroup_ctaroot = 0x7f0a0486;

	/** <p>Fixed values: 0x7f0a0487</p>*/
	public static final int mbridge_windwv_close = 0x7f0a0487;

	/** <p>Fixed values: 0x7f0a0488</p>*/
	public static final int mbridge_windwv_content_rl = 0x7f0a0488;
}
