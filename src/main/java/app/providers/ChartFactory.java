/*
 * Builds a ChartController by passing six dependencies to the provideChartController method of the
 * module the caller supplies. The class holds no state and has no Factory wrapper, so the caller
 * must pass the module instance.
 */
package app.providers;

import android.content.Context;
import assetselection.AssetSelectionState;
import chart.ChartController;
import preferences.PreferenceStore;
import theme.ThemeManager;
import user.UserRepository;
import user.UserSettings;
import dagger.internal.Preconditions;

public final class ChartFactory {
    public static ChartController provideInstance(ChartModule module, Context context,
            ThemeManager themeManager, PreferenceStore preferenceStore,
            UserRepository userRepository, UserSettings userSettings,
            AssetSelectionState assetSelectionState) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
        // instead of handing null to the caller.
        return Preconditions.checkNotNullFromProvides(
                module.provideChartController(context, themeManager, preferenceStore, userRepository, userSettings,
                        assetSelectionState));
    }
}
