/*
 * Holds six int constants named for configuration flags, listed by name rather than value; as
 * compile-time constants, their values are copied into callers when those are compiled.
 */
package com.mixpanel.android;

public final class e {
  public static final int abc_action_bar_embed_tabs = 2131361794;
  public static final int abc_action_bar_embed_tabs_pre_jb = 2131361792;
  public static final int abc_action_bar_expanded_action_views_exclusive = 2131361795;
  public static final int abc_config_actionMenuItemAllCaps = 2131361796;
  public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361793;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361798;
}
