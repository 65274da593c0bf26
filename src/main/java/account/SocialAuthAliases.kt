package account

// The social sign-in classes under the names the DI factories import them by.

/** Signs in with a social network's result: [app.profile.ProfileFeature]. */
typealias SocialAuthUseCase = app.profile.ProfileFeature

/** Builds the social sign-in request parameters: [app.profile.ProfileParamsBuilder]. */
typealias SocialAuthMapper = app.profile.ProfileParamsBuilder
