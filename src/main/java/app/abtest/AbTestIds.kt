package app.abtest

/**
 * The A/B test ids the release build takes part in. None are declared in this build, so the A/B
 * platform is not queried (AbTestsRepository.hasAbTestIds is false).
 */
typealias AbTestIds = abtest.EmptyAbTestIdsProvider
