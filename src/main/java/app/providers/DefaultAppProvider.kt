/*
 * Supplies the concrete objects behind each AppProviders factory method, mostly by calling
 * no-argument constructors. The class is open, so a subclass can replace single choices. The only
 * runtime decision is in createBetaFeatureGate, which picks a meta-field ID set from a feature
 * flag.
 */
package app.providers

import android.content.Context
import android.graphics.drawable.Drawable
import abtest.AbTestIdsProvider
import abtest.EmptyIdSetProvider
import app.clock.ClockProvider
import app.clock.DefaultClockProvider
import app.contextutil.getTintedDrawable
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import app.flags.FeatureFlags
import app.flags.TestFeatureFlags
import app.metafields.DefaultMetaFieldIds
import app.metafields.LegacyMetaFieldIds
import app.metafields.MetaFieldIdsProvider
import app.providers.RemoteConfigLoader
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.MarchLotteryImages
import com.mimenex.trading.modules.lottery.LotteryAvailability
import com.mimenex.trading.modules.lottery.LotteryImages
import com.mimenex.trading.modules.lottery.RemoteConfigLotteryChecker
import com.mimenex.trading.modules.marathon.MarathonAssetPathsAlt
import com.mimenex.trading.modules.marathon.MarathonAssets
import contacts.ContactItemMapper
import app.auth.popup.ContactSupportItems
import help.article.DefaultHelpCenterIds
import help.article.HelpCenterIds
import onboarding.stories.WelcomeStoryFramesProvider
import onboarding.stories.SingleStoryProvider

open class DefaultAppProvider : AppProviders() {
    /**
     * The logo comes from the getTintedDrawable extension applied to the given Context, so the
     * result depends on that Context's resources.
     */
    override fun getAnimatedLogo(context: Context): Drawable =
        context.getTintedDrawable(R.drawable.ic_logo_accent)

    override fun createPreferenceStore(): HelpCenterIds =
        DefaultHelpCenterIds()

    override fun createClockProvider(): ClockProvider =
        DefaultClockProvider()

    /**
     * Builds the story-frame provider from exactly one drawable, pic_onbrdng_1, passed to
     * SingleStoryProvider together with the Context.
     */
    override fun createCryptoProvider(context: Context): WelcomeStoryFramesProvider =
        SingleStoryProvider(
            context,
            R.drawable.pic_onbrdng_1,
        )

    /**
     * The flag is read each time this runs. With META_FIELD_IDS enabled the result is
     * DefaultMetaFieldIds, otherwise LegacyMetaFieldIds, so a flag change only affects objects
     * created after it.
     */
    override fun createBetaFeatureGate(featureFlagsUseCase: FeatureFlagsUseCase): MetaFieldIdsProvider =
        if (featureFlagsUseCase.isEnabled(FeatureFlag.META_FIELD_IDS)) {
            DefaultMetaFieldIds()
        } else {
            LegacyMetaFieldIds()
        }

    override fun createMarathonRepository(): MarathonAssets =
        MarathonAssetPathsAlt()

    /**
     * Wraps the given RemoteConfigLoader in a RemoteConfigLotteryChecker; no availability rule is
     * decided in this class.
     */
    override fun createLotteryAvailability(remoteConfigLoader: RemoteConfigLoader): LotteryAvailability =
        RemoteConfigLotteryChecker(remoteConfigLoader)

    override fun createBannerLoader(): AbTestIdsProvider =
        EmptyIdSetProvider()

    override fun createFeatureToggle(): FeatureFlags =
        TestFeatureFlags()

    override fun createLotteryModule(): LotteryImages =
        MarchLotteryImages()

    override fun createLogger(context: Context): ContactItemMapper =
        ContactSupportItems(context)
}
