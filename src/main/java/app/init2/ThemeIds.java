package app.init2;

/**
 * Compile-time constant, so callers inline the value and need recompiling when it changes.
 */
public final class ThemeIds {
  // Android resource id
  public static final int themeResId = 2131820628;
}
