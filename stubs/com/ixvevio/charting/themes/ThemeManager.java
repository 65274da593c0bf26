// Stand-in for the ixvevio charting SDK (not served): gives chart elements the styles of a theme. A theme is a style resource id; its text styles
// are light text on the dark chart, with no background drawables.
package com.ixvevio.charting.themes;

import android.content.Context;
import android.graphics.Color;

import com.ixvevio.drawing.common.FontStyle;

public final class ThemeManager {
    public static final int DEFAULT_THEME = 0;

    private ThemeManager() {
    }

    public static IThemeProvider getThemeProvider(final int theme) {
        return new IThemeProvider() {
            @Override
            public int getThemeId() {
                return theme;
            }

            @Override
            public FontStyle getDefaultLabelTextStyle() {
                return new FontStyle(32f, Color.WHITE);
            }

            @Override
            public FontStyle getAxisTooltipTextStyle() {
                return new FontStyle(32f, Color.WHITE);
            }

            @Override
            public int getAxisTooltipBackground() {
                return 0;
            }

            @Override
            public int getLegendBackground() {
                return 0;
            }
        };
    }

    public static void applyTheme(IThemeable themeable, int theme, Context context) {
        themeable.applyThemeProvider(getThemeProvider(theme));
    }

    public static void applyDefaultTheme(IThemeable themeable, Context context) {
        applyTheme(themeable, DEFAULT_THEME, context);
    }
}
