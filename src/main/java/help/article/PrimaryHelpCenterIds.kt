/*
 * Supplies one fixed set of the six HelpCenterIds values, each a constant digit string, beside
 * SecondaryHelpCenterIds, which implements the same interface.
 */
package help.article

class PrimaryHelpCenterIds : HelpCenterIds {

    override val firstId: String = "360046674054"
    override val secondId: String = "14504126431763"
    override val thirdId: String = "1500003255801"
    override val fourthId: String = "1500013013441"
    override val fifthId: String = "18686488309907"
    override val sixthId: String = "360061857714"

}
