package pririTra

// The profile-info use cases under the names the view model and the graph use for them.

/** The balance card of the profile screen: [ProfileInfoInteractor]. */
typealias ProfileInfoBalanceUseCase = ProfileInfoInteractor

/** The status card of the profile screen: [ProfileStatusController]. */
typealias ProfileInfoStatusUseCase = ProfileStatusController
