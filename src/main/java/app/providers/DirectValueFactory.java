/*
 * Builds a HelpCenterNavigator from the three given objects through
 * SupportProvidersModule.INSTANCE, and rejects a null result.
 */
package app.providers;

import app.helpcenter.HelpCenterNavigator;
import help.article.HelpCenterLocaleManager;
import help.article.HelpCenterLauncher;
import help.article.HelpCenterUrlBuilder;
import dagger.internal.Preconditions;

public final class DirectValueFactory {

    public static HelpCenterNavigator create(HelpCenterLocaleManager config, HelpCenterLauncher launcher, HelpCenterUrlBuilder urlBuilder) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(
                SupportProvidersModule.INSTANCE.provideHelpCenterNavigator(config, launcher, urlBuilder)
        );
    }
}
