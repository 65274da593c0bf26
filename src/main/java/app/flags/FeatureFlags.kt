/*
 * Declares the switches that features query. The numbered and crypto-asset switches have no body,
 * so every implementation must answer them. The named switches further down carry default answers
 * that an implementation may override. DefaultFeatureFlags answers the abstract switches, and
 * TestFeatureFlags changes some of those answers.
 */
package app.flags

/**
 * Extends WellaRo.FeatureFlag, whose isEnabled member this interface answers with a default
 * further down.
 */
interface FeatureFlags : WellaRo.FeatureFlag {
  fun isFlag01(): Boolean
  fun isFlag02(): Boolean
  fun isFlag03(): Boolean
  fun isFlag04(): Boolean
  fun isFlag05(): Boolean
  fun isFlag06(): Boolean
  fun isFlag07(): Boolean
  fun isCryptoAssetsEnabled(): Boolean
  fun isFlag08(): Boolean
  fun isFlag09(): Boolean
  fun isFlag10(): Boolean
  fun isFlag11(): Boolean
  fun isFlag12(): Boolean
  fun isFlag13(): Boolean
  fun isFlag14(): Boolean
  fun isFlag15(): Boolean
  fun isFlag16(): Boolean
  fun isFlag17(): Boolean
  fun isFlag18(): Boolean
  fun isFlag19(): Boolean
  fun isFlag20(): Boolean
  fun isFlag21(): Boolean
  fun isFlag22(): Boolean
  fun isFlag23(): Boolean

  // Named switches the features read; the build's answers unless an implementation overrides them.
  val isOptionFeatureEnabled: Boolean get() = true
  val isCfdFeatureEnabled: Boolean get() = true
  val isFallbackFeatureEnabled: Boolean get() = true
  val isCfdEnabled: Boolean get() = true
  val isReviewerModeFeatureOn: Boolean get() = true
  /**
   * Of all the defaulted switches, only hideAllAssets, forceEnableEducationWidget and
   * isCompactModeEnabled default to false.
   */
  val hideAllAssets: Boolean get() = false
  val isClickstreamEventsEnabled: Boolean get() = true
  val isAbPlatformEnabled: Boolean get() = true
  val isVipEnabled: Boolean get() = true
  val forceEnableEducationWidget: Boolean get() = false
  fun isChatEnabled(): Boolean = true
  fun isContactsEnabled(): Boolean = true
  fun isTournamentsEnabled(): Boolean = true
  fun isCompactModeEnabled(): Boolean = false
  /**
   * Overrides the member inherited from WellaRo.FeatureFlag, so it answers true unless an
   * implementation overrides it again.
   */
  override fun isEnabled(): Boolean = true
  fun isFeatureEnabled(): Boolean = true
  fun isObriVexEnabled(): Boolean = true
  fun isObriVexActive(): Boolean = true
}

/** The same switches under the name some features use. */
typealias FeatureToggles = FeatureFlags
