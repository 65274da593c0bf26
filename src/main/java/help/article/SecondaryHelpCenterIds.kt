/*
 * Supplies a second fixed set of the six HelpCenterIds values, each a constant digit string,
 * differing from every PrimaryHelpCenterIds value.
 */
package help.article

class SecondaryHelpCenterIds : HelpCenterIds {

    override val firstId: String = "12573524072605"
    override val secondId: String = "12872085270685"
    override val thirdId: String = "11830134142493"
    override val fourthId: String = "11831083532317"
    override val fifthId: String = "12729821514525"
    override val sixthId: String = "11249831788829"

}
