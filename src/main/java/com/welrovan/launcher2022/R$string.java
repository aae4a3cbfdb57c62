/*
 * Holds integer identifiers for text entries as compile-time int constants; the final class with a
 * private constructor is a pure namespace, and the 18 values run consecutively from 2131886581 to
 * 2131886598.
 */
package com.welrovan.launcher2022;

public final class R$string {
  private R$string() {}

  public static final int mbridge_cm_feedback_btn_text = 2131886581;

  public static final int mbridge_cm_feedback_dialog_close_close = 2131886582;

  public static final int mbridge_cm_feedback_dialog_close_submit = 2131886583;

  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886584;

  public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886585;

  public static final int mbridge_cm_feedback_dialog_content_other = 2131886586;

  public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886587;

  public static final int mbridge_cm_feedback_dialog_title = 2131886588;

  public static final int mbridge_reward_appdesc = 2131886589;

  public static final int mbridge_reward_apptitle = 2131886590;

  public static final int mbridge_reward_clickable_cta_btntext = 2131886591;

  public static final int mbridge_reward_endcard_ad = 2131886592;

  public static final int mbridge_reward_endcard_vast_notice = 2131886593;

  public static final int mbridge_reward_heat_count_unit = 2131886594;

  public static final int mbridge_reward_install = 2131886595;

  /**
   * The time-complete and time-left entries are adjacent, 2131886596 and 2131886597; as plain ints
   * either one compiles where the other is meant, so only the name tells them apart.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 2131886596;

  public static final int mbridge_reward_video_view_reward_time_left = 2131886597;

  public static final int mbridge_reward_viewed_text_str = 2131886598;
}
