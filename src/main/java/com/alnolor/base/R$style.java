package com.alnolor.base;

/**
 * Holds the style ids, with type byte 0x14. styleAlpha is entry 0x010d (269) and lies below the
 * mbridge_ styles at 0x0346 to 0x0349.
 */
public final class R$style {
	private R$style() {}

	public static final int styleAlpha = 0x7f14010d;

	/** <p>Fixed values: 0x7f140346</p>*/
	public static final int mbridge_common_activity_style = 0x7f140346;

	/** <p>Fixed values: 0x7f140347</p>*/
	public static final int mbridge_reward_theme = 0x7f140347;

	/** <p>Fixed values: 0x7f140348</p>*/
	public static final int mbridge_transparent_common_activity_style = 0x7f140348;

	/** <p>Fixed values: 0x7f140349</p>*/
	public static final int mbridge_transparent_theme = 0x7f140349;
}
