/*
 * Marks whether a deposit is limited or unlimited.
 */
package app.bonus2

enum class DepositLimitType() {
  LIMITED, UNLIMITED
}
