/*
 * Reads a fixed set of Long values from ConstantSource into properties of a singleton, so later
 * reads cost a field access instead of a call. The JVM initializes the object on its first access,
 * running each initializer once, top to bottom. Some properties call the same ConstantSource
 * function as an earlier one.
 */
package utICGUsqlZLsko0VyW76g58EPUS

object ConstantHolder {
    // Values read from ConstantSource once, when this object is initialized
    // These will be computed once and cached
    val cachedValue1: Long = ConstantSource.constant1()
    /**
     * If any ConstantSource call here throws, initialization of the whole object fails and later
     * accesses fail as well.
     */
    val cachedValue2: Long = ConstantSource.constant2()
    val cachedValue3: Long = ConstantSource.constant3()
    val cachedValue4: Long = ConstantSource.constant4()
    val cachedValue5: Long = ConstantSource.constant5()
    val cachedValue6: Long = ConstantSource.constant6()
    val cachedValue7: Long = ConstantSource.constant7()
    val cachedValue8: Long = ConstantSource.constant8()
    val cachedValue9: Long = ConstantSource.constant9()
    val cachedValue10: Long = ConstantSource.constant10()
    val cachedValue11: Long = ConstantSource.constant11()
    /**
     * Calls constant11 a second time instead of copying cachedValue11, so the two match only if
     * constant11 returns the same value on each call.
     */
    val cachedValue12: Long = ConstantSource.constant11()
    val cachedValue13: Long = ConstantSource.constant12()
    val cachedValue14: Long = ConstantSource.constant13()
    val cachedValue15: Long = ConstantSource.constant14()
    val cachedValue16: Long = ConstantSource.constant14()
    val cachedValue17: Long = ConstantSource.constant15()
    /**
     * Same pattern as cachedValue7: constant7 is called again.
     */
    val cachedValue18: Long = ConstantSource.constant7()
    val cachedValue19: Long = ConstantSource.constant16()
    val cachedValue20: Long = ConstantSource.constant17()
    val cachedValue21: Long = ConstantSource.constant18()
    val cachedValue22: Long = ConstantSource.constant18()
    val cachedValue23: Long = ConstantSource.constant19()
    val cachedValue24: Long = ConstantSource.constant20()
    val cachedValue25: Long = ConstantSource.constant21()
    val cachedValue26: Long = ConstantSource.constant22()
    val cachedValue27: Long = ConstantSource.constant23()
    val cachedValue28: Long = ConstantSource.constant23()
    val cachedValue29: Long = ConstantSource.constant5()
    val cachedValue30: Long = ConstantSource.constant24()
    val cachedValue31: Long = ConstantSource.constant25()
    val cachedValue32: Long = ConstantSource.constant26()
    val cachedValue33: Long = ConstantSource.constant26()
    val cachedValue34: Long = ConstantSource.constant27()
    val cachedValue35: Long = ConstantSource.constant1()
    val cachedValue36: Long = ConstantSource.constant1()
    val cachedValue37: Long = ConstantSource.constant28()
    val cachedValue38: Long = ConstantSource.constant29()
    val cachedValue39: Long = ConstantSource.constant30()
    val cachedValue40: Long = ConstantSource.constant31()
    val cachedValue41: Long = ConstantSource.constant32()
    val cachedValue42: Long = ConstantSource.constant33()
    /**
     * Copies cachedValue26 instead of calling constant22; this works because cachedValue26 sits
     * above and is already set when this line runs. Private, so only this object can read it.
     */
    private val cachedValue43: Long = cachedValue26  // Reuse cached value26
    val cachedValue44: Long = ConstantSource.constant34()
    val cachedValue45: Long = ConstantSource.constant35()
    val cachedValue46: Long = ConstantSource.constant36()
    val cachedValue47: Long = ConstantSource.constant36()
    /**
     * Last initializer; once it returns, the object is fully built.
     */
    val cachedValue48: Long = ConstantSource.constant37()
}
