/*
 * Builds the stories feature graph through stateless factory functions that each call one
 * constructor. Remote config feeds StoriesAvailabilityConfig, which together with MisaRexProvider
 * and AccountManager forms StoriesAvailabilityChecker. That checker and StoryFeedViewModel drive
 * StoriesPreLoader, which StatusPreloadTask runs in a scope. Network data goes from ApiServices
 * through StoryRepository and StoriesRepository into StoryFeedViewModel, which four other
 * factories consume. A single ImageUrlBuilder built from EndpointProvider serves three mappers.
 */
package app.providers

import RenbeTo.AccountManager
import android.content.Context
import network.ApiServices
import app.api2.EndpointProvider
import app.stories.StoryMapper
import app.stories.StoryLoader
import app.stories.positions.StoriesMapper
import app.stories.positions.StoryPositionTracker
import app.stories2.StatusPreloadTask
import app.stories2.StoriesAvailabilityChecker
import app.stories2.StoriesAvailabilityConfig
import app.stories2.StoriesPreLoader
import app.stories2.StoriesRepository
import app.stories2.StoryFeedViewModel
import app.stories2.StoryRepository
import app.ui.components2.MisaRexProvider
import app.auth.popup.CategoriesUseCase
import com.google.gson.Gson
import app.providers.AppScope
import app.providers.HelpCenterStatusUseCase
import app.asset.ImageLoader
import app.providers.RemoteConfigLoader
import stories.button.StoriesButtonFlow
import stories.button.StoriesButtonMapper
import stories.navigation.ImageUrlBuilder
import app.ui.event.LanterelToolbarMapper
/**
 * Holds no fields, so each call yields a new instance, and instances are shared only if the caller
 * passes the same one along.
 */
object StoriesProviders {
    /**
     * Its result is the second argument of createStoriesPreLoader.
     */
    fun createStoriesAvailabilityChecker(
        storiesAvailabilityConfig: StoriesAvailabilityConfig,
        misaRexObserver: MisaRexProvider,
        accountTypeManager: AccountManager
    ): StoriesAvailabilityChecker {
        return StoriesAvailabilityChecker(storiesAvailabilityConfig, misaRexObserver, accountTypeManager)
    }

    /**
     * Despite the name, this returns a StoryPositionTracker; the StoriesMapper argument comes from
     * createStoriesDefaultMapper.
     */
    fun createStoriesViewMapper(
        storiesUseCase: StoryFeedViewModel,
        storiesMapper: StoriesMapper
    ): StoryPositionTracker {
        return StoryPositionTracker(storiesUseCase, storiesMapper)
    }

    /**
     * Despite the name, this yields the singular StoryRepository, the network layer over
     * ApiServices, which createStoriesRepository then wraps in the plural StoriesRepository.
     */
    fun createStoriesApiService(
        apiServiceProvider: ApiServices
    ): StoryRepository {
        return StoryRepository(apiServiceProvider)
    }

    /**
     * Needs StoryFeedViewModel and the output of createStoryMapper, so both are built first.
     */
    fun createStoryRepository(
        context: Context,
        storiesUseCase: StoryFeedViewModel,
        storyMapper: StoryMapper
    ): StoryLoader {
        // Despite the name, returns a StoryLoader, not a repository.
        return StoryLoader(
            context,
            storiesUseCase,
            storyMapper
        )
    }

    fun createStoryMapper(
        context: Context,
        gson: Gson,
        storiesImageUrlMapper: ImageUrlBuilder
    ): StoryMapper {
        // One of three consumers of ImageUrlBuilder, with StoriesButtonMapper and LanterelToolbarMapper.
        return StoryMapper(
            context,
            gson,
            storiesImageUrlMapper
        )
    }

    /**
     * The parameter called storiesLoader is the StoryRepository from createStoriesApiService.
     */
    fun createStoriesRepository(
        storiesLoader: StoryRepository
    ): StoriesRepository {
        return StoriesRepository(storiesLoader)
    }

    /**
     * HelpCenterStatusUseCase goes both to this task and to createStoriesUseCase.
     */
    fun createStoriesPreLoaderUseCase(
        scope: AppScope,
        storiesPreLoader: StoriesPreLoader,
        statusUseCase: HelpCenterStatusUseCase
    ): StatusPreloadTask {
        return StatusPreloadTask(scope, storiesPreLoader, statusUseCase)
    }

    fun createStoriesImageUrlApi(
        apiProvider: EndpointProvider
    ): ImageUrlBuilder {
        // Image URLs are built from EndpointProvider, not from the ApiServices used by
        // StoryRepository.
        return ImageUrlBuilder(apiProvider)
    }

    /**
     * Depends on createStoriesUseCase and createStoriesAvailabilityChecker having run first.
     */
    fun createStoriesPreLoader(
        storiesUseCase: StoryFeedViewModel,
        storiesAvailabilityUseCase: StoriesAvailabilityChecker
    ): StoriesPreLoader {
        return StoriesPreLoader(storiesUseCase, storiesAvailabilityUseCase)
    }

    /**
     * Start of the availability chain, read from RemoteConfigLoader.
     */
    fun createStoriesConfig(
        remoteConfigLoader: RemoteConfigLoader
    ): StoriesAvailabilityConfig {
        return StoriesAvailabilityConfig(remoteConfigLoader)
    }

    /**
     * Despite the name, this returns a StoriesButtonMapper, which createStoriesButtonMapper takes
     * as its second argument.
     */
    fun createStoriesImageViewMapper(
        context: Context,
        imageLoader: ImageLoader,
        storiesImageUrlMapper: ImageUrlBuilder
    ): StoriesButtonMapper {
        return StoriesButtonMapper(
            context, imageLoader, storiesImageUrlMapper
        )
    }

    /**
     * Despite the name, this returns StoryFeedViewModel, the hub passed to StoryPositionTracker,
     * StoryLoader, StoriesPreLoader and StoriesButtonFlow.
     */
    fun createStoriesUseCase(
        storiesRepository: StoriesRepository,
        statusUseCase: HelpCenterStatusUseCase,
        accessibleCategoriesUseCase: CategoriesUseCase
    ): StoryFeedViewModel {
        return StoryFeedViewModel(storiesRepository, statusUseCase, accessibleCategoriesUseCase)
    }

    /**
     * Despite the name, this returns a LanterelToolbarMapper built only from the shared
     * ImageUrlBuilder.
     */
    fun createStoryImageUrlProcessor(
        storiesImageUrlMapper: ImageUrlBuilder
    ): LanterelToolbarMapper {
        return LanterelToolbarMapper(storiesImageUrlMapper)
    }

    /**
     * Despite the name, this returns a StoriesButtonFlow combining the feed view model with the
     * button mapper.
     */
    fun createStoriesButtonMapper(
        storiesUseCase: StoryFeedViewModel,
        storiesButtonMapper: StoriesButtonMapper
    ): StoriesButtonFlow {
        return StoriesButtonFlow(storiesUseCase, storiesButtonMapper)
    }

    /**
     * Takes no dependencies; its result feeds createStoriesViewMapper.
     */
    fun createStoriesDefaultMapper(
    ): StoriesMapper {
        return StoriesMapper()
    }
}
