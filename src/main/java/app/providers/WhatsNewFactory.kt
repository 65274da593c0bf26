/*
 * Assembles the What's New feature as a dependency chain. WhatsNewRepository2 loads posts through
 * ApiServices with a time-zone formatter, WhatsNewRepository wraps it, and the use case, reaction
 * updater and unseen-post counter build on that repository. WhatsNewPostsManager combines the use
 * case, counter and reaction updater, and WhatsNewPostsRepository adds a scope and a post mapper
 * on top of the manager. The counter and ReviewerModeChecker also feed WhatsNewPresenter and
 * WhatsNewBadge. Every method constructs a new object, so sharing one repository or counter across
 * consumers depends on the caller passing the same instance.
 */
package app.providers

import app.api2.EndpointProvider
import app.auth.popup.CategoriesUseCase
import app.datetime.DateFormatter
import app.datetime.TimeZoneDateFormatter
import app.asset.ImageLoader
import network.ApiServices
import app.profile.UserProfileManager
import app.providers.RemoteConfigLoader
import app.providers.ReviewerModeAvailabilityUseCase
import app.providers.AppScope
import app.whatsnew.model.WhatsNewPostsRepository
import app.whatsnew.ui.WhatsNewPostMapper
import app.whatsnew2.ReviewerModeChecker
import app.whatsnew2.UnseenPostsCounter
import app.whatsnew2.WhatsNewBadge
import app.whatsnew2.WhatsNewItemMapper
import app.whatsnew2.WhatsNewPostsManager
import app.whatsnew2.WhatsNewPresenter
import app.whatsnew2.WhatsNewReactionUpdater
import app.whatsnew2.WhatsNewRepository
import app.whatsnew2.WhatsNewRepository2
import app.whatsnew2.WhatsNewUseCase

internal object WhatsNewFactory {
    /**
     * The checker combines the remote config loader with the reviewer-mode use case; both the
     * presenter and the badge take it as input.
     */
    fun createWhatsNewAvailabilityConfig(
        remoteConfigLoader: RemoteConfigLoader,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): ReviewerModeChecker {
        return ReviewerModeChecker(remoteConfigLoader, reviewerModeAvailabilityUseCase)
    }

    /**
     * Needs the date formatter, endpoint provider and image loader, and must be built before
     * createWhatsNewUseCase, which takes the mapper.
     */
    fun createWhatsNewMapper(
        dateFormatter: DateFormatter,
        apiProvider: EndpointProvider,
        imageLoader: ImageLoader
    ): WhatsNewItemMapper {
        return WhatsNewItemMapper(dateFormatter, apiProvider, imageLoader)
    }

    fun createPostPreviewMapper(): WhatsNewPostMapper {
        return WhatsNewPostMapper()
    }

    fun createWhatsNewUseCase(
        whatsNewRepository: WhatsNewRepository,
        profileRepository: UserProfileManager,
        accessibleCategoriesUseCase: CategoriesUseCase,
        whatsNewMapper: WhatsNewItemMapper
    ): WhatsNewUseCase {
        return WhatsNewUseCase(whatsNewRepository, profileRepository, accessibleCategoriesUseCase, whatsNewMapper)
    }

    fun createPostReactionUseCase(whatsNewRepository: WhatsNewRepository): WhatsNewReactionUpdater {
        return WhatsNewReactionUpdater(whatsNewRepository)
    }

    fun createWhatsNewLoader(
        apiServiceProvider: ApiServices,
        timeZoneDateFormatter: TimeZoneDateFormatter
    ): WhatsNewRepository2 {
        return WhatsNewRepository2(apiServiceProvider, timeZoneDateFormatter)
    }

    /**
     * Wraps the loader from createWhatsNewLoader, so that loader has to be built first.
     */
    fun createWhatsNewRepository(whatsNewLoader: WhatsNewRepository2): WhatsNewRepository {
        return WhatsNewRepository(whatsNewLoader)
    }

    /**
     * Depends on both the repository and the use case, so it can only be built after
     * createWhatsNewUseCase.
     */
    fun createUnseenWhatsNewPostsUseCase(
        whatsNewRepository: WhatsNewRepository,
        whatsNewUseCase: WhatsNewUseCase
    ): UnseenPostsCounter {
        return UnseenPostsCounter(whatsNewRepository, whatsNewUseCase)
    }

    fun createWhatsNewInteractor(
        whatsNewUseCase: WhatsNewUseCase,
        unseenWhatsNewPostsUseCase: UnseenPostsCounter,
        whatsNewPostReactionUseCase: WhatsNewReactionUpdater
    ): WhatsNewPostsManager {
        return WhatsNewPostsManager(whatsNewUseCase, unseenWhatsNewPostsUseCase, whatsNewPostReactionUseCase)
    }

    /**
     * The presenter gets a scope plus the checker, counter and categories use case; the badge
     * below takes only the counter and checker.
     */
    fun createWhatsNewBadgeUseCase(
        scope: AppScope,
        whatsNewAvailabilityConfig: ReviewerModeChecker,
        unseenWhatsNewPostsUseCase: UnseenPostsCounter,
        accessibleCategoriesUseCase: CategoriesUseCase
    ): WhatsNewPresenter {
        return WhatsNewPresenter(scope, whatsNewAvailabilityConfig, unseenWhatsNewPostsUseCase, accessibleCategoriesUseCase)
    }

    fun createUnseenPostsNotifier(
        unseenWhatsNewPostsUseCase: UnseenPostsCounter,
        whatsNewAvailabilityConfig: ReviewerModeChecker
    ): WhatsNewBadge {
        return WhatsNewBadge(unseenWhatsNewPostsUseCase, whatsNewAvailabilityConfig)
    }

    /**
     * Last link of the chain: it needs the manager from createWhatsNewInteractor and the mapper
     * from createPostPreviewMapper.
     */
    fun createWhatsNewPreviewController(
        scope: AppScope,
        whatsNewInteractor: WhatsNewPostsManager,
        whatsNewPostPreviewAdapterMapper: WhatsNewPostMapper
    ): WhatsNewPostsRepository {
        return WhatsNewPostsRepository(scope, whatsNewInteractor, whatsNewPostPreviewAdapterMapper)
    }
}
