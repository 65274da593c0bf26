/*
 * Supplies this build's fixed answers for every numbered switch declared in FeatureFlags. The
 * crypto-asset switch is read from FeatureConfig instead. The class is open so that
 * TestFeatureFlags can change single answers and inherit the rest.
 */
package app.flags

import app.lifecycle.FeatureConfig

open class DefaultFeatureFlags : FeatureFlags {

  override fun isFlag01() = false

  override fun isFlag02() = true

  override fun isFlag03() = false

  override fun isFlag04() = true

  override fun isFlag05() = true

  override fun isFlag06() = false

  override fun isFlag07() = true

  /**
   * This is the only switch in this class not fixed by a literal. It follows
   * FeatureConfig.CRYPTO_ASSETS_ENABLED, so changing that constant changes the answer here.
   */
  override fun isCryptoAssetsEnabled(): Boolean = FeatureConfig.CRYPTO_ASSETS_ENABLED

  override fun isFlag08() = false

  override fun isFlag09() = false

  override fun isFlag10() = true

  override fun isFlag11() = true

  override fun isFlag12() = true

  override fun isFlag13() = false

  override fun isFlag14() = true

  override fun isFlag15() = false

  override fun isFlag16() = true

  override fun isFlag17() = true

  override fun isFlag18() = false

  override fun isFlag19() = false
    
  override fun isFlag20() = true

  override fun isFlag21() = false

  override fun isFlag22() = true

  override fun isFlag23() = true
}
