/*
 * Holds four consecutive style identifiers, 2131952454 to 2131952457, as int constants in a
 * non-instantiable final class.
 */
package com.welrovan.launcher2022;

public final class R$style {
  private R$style() {}

  public static final int mbridge_common_activity_style = 2131952454;

  public static final int mbridge_reward_theme = 2131952455;

  public static final int mbridge_transparent_common_activity_style = 2131952456;

  public static final int mbridge_transparent_theme = 2131952457;
}
