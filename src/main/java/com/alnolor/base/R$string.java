/*
 * Holds int identifiers for Android string resources as static final constants, with no state or
 * methods, so code reads them directly by name. Every value shares the upper half 0x7f12, and only
 * the low 16 bits set one entry apart from another.
 */
package com.alnolor.base;

public final class R$string {
	/**
	 * The private constructor stops instances from being made, since the class carries only static
	 * constants.
	 */
	private R$string() {}

	/**
	 * This entry's low half is 0x0000 and the next one's is 0x0001, but most neighbours are not
	 * consecutive.
	 */
	public static final int stringAlpha = 0x7f120000;

	public static final int stringBeta = 0x7f120001;

	/**
	 * The jump from 0x0001 to 0x00d4 shows that values can't be worked out from their neighbours;
	 * each must be read as written.
	 */
	public static final int stringGamma = 0x7f1200d4;

	public static final int stringDelta = 0x7f1201ac;

	public static final int stringEpsilon = 0x7f120236;

	public static final int stringZeta = 0x7f1202f1;

	public static final int stringEta = 0x7f1202f2;

	public static final int stringTheta = 0x7f1202f6;

	public static final int stringIota = 0x7f1202fb;

	/**
	 * No two constants in this class share a value, so each identifier maps back to exactly one
	 * field.
	 */
	public static final int stringKappa = 0x7f120303;

	public static final int stringLambda = 0x7f120304;

	public static final int stringMu = 0x7f120310;

	public static final int stringNu = 0x7f120315;

	public static final int stringXi = 0x7f120316;

	public static final int stringOmicron = 0x7f120317;

	public static final int stringPi = 0x7f120319;

	public static final int stringRho = 0x7f12031b;

	/**
	 * Static final int fields are inlined into calling classes at compile time, so changing a
	 * value means recompiling every class that reads it.
	 */
	public static final int stringSigma = 0x7f120470;

	/**
	 * Declaration order is not numeric order: the entries after this one lie between 0x7f1201ac
	 * and 0x7f120236, so look a value up by number, not by position.
	 */
	public static final int stringTau = 0x7f1204d3;

	/** <p>Fixed values: 0x7f1201f5</p>*/
	public static final int mbridge_cm_feedback_btn_text = 0x7f1201f5;

	/** <p>Fixed values: 0x7f1201f6</p>*/
	public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1201f6;

	/** <p>Fixed values: 0x7f1201f7</p>*/
	public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1201f7;

	/** <p>Fixed values: 0x7f1201f8</p>*/
	public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f1201f8;

	/** <p>Fixed values: 0x7f1201f9</p>*/
	public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f1201f9;

	/** <p>Fixed values: 0x7f1201fa</p>*/
	public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1201fa;

	/** <p>Fixed values: 0x7f1201fb</p>*/
	public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f1201fb;

	/** <p>Fixed values: 0x7f1201fc</p>*/
	public static final int mbridge_cm_feedback_dialog_title = 0x7f1201fc;

	/** <p>Fixed values: 0x7f1201fd</p>*/
	public static final int mbridge_reward_appdesc = 0x7f1201fd;

	/** <p>Fixed values: 0x7f1201fe</p>*/
	public static final int mbridge_reward_apptitle = 0x7f1201fe;

	/** <p>Fixed values: 0x7f1201ff</p>*/
	public static final int mbridge_reward_clickable_cta_btntext = 0x7f1201ff;

	/** <p>Fixed values: 0x7f120200</p>*/
	public static final int mbridge_reward_endcard_ad = 0x7f120200;

	/** <p>Fixed values: 0x7f120201</p>*/
	public static final int mbridge_reward_endcard_vast_notice = 0x7f120201;

	/** <p>Fixed values: 0x7f120202</p>*/
	public static final int mbridge_reward_heat_count_unit = 0x7f120202;

	/** <p>Fixed values: 0x7f120203</p>*/
	public static final int mbridge_reward_install = 0x7f120203;

	/** <p>Fixed values: 0x7f120204</p>*/
	public static final int mbridge_reward_video_view_reward_time_complete = 0x7f120204;

	/** <p>Fixed values: 0x7f120205</p>*/
	public static final int mbridge_reward_video_view_reward_time_left = 0x7f120205;

	/** <p>Fixed values: 0x7f120206</p>*/
	public static final int mbridge_reward_viewed_text_str = 0x7f120206;
}
