/*
 * Flips five numbered switches of DefaultFeatureFlags. isFlag02 restates the inherited true, and
 * every other switch is inherited.
 */
package app.flags

class TestFeatureFlags : DefaultFeatureFlags() {

  override fun isFlag02() = true

  override fun isFlag06() = true

  override fun isFlag08() = true

  override fun isFlag11() = false

    
  override fun isFlag17() = false

  override fun isFlag23() = false
}
