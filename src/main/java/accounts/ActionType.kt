/*
 * Lists the action kinds an account row can offer, including none.
 */
package accounts

enum class ActionType {
    NO_ACTION,
    MAKE_DEPOSIT,
    REFRESH_DEMO_BALANCE
}
