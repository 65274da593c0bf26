/*
 * Declares the six string ids that every help center id set must supply.
 */
package help.article

interface HelpCenterIds {
    val firstId: String
    val secondId: String
    val thirdId: String
    val fourthId: String
    val fifthId: String
    val sixthId: String
}
