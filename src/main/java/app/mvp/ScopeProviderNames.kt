package app.mvp

/** The presenters' coroutine-scope factory under the name some presenters take it by: [ScopeProvider]. */
typealias UnseenWhatsNewPostsUseCase = ScopeProvider
