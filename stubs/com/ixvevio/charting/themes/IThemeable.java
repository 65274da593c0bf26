// Stand-in for the ixvevio charting SDK (not served): a chart element styled by a theme.
package com.ixvevio.charting.themes;

public interface IThemeable {
    void applyThemeProvider(IThemeProvider themeProvider);
}
