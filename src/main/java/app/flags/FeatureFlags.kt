package app.flags

/**
 * Every flag is a plain Boolean query; DefaultFeatureFlags supplies fixed answers and subclasses
 * override single flags.
 */
interface FeatureFlags {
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
}
