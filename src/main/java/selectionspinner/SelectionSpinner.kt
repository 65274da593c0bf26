/*
 * A picker contract that holds selectable strings and a selected index, also usable as
 * SheetController.
 */
package selectionspinner

interface SelectionSpinner {

    var selectedIndex: Int
    var values: List<String>

    fun getValue(index: Int): String =
        if (index == -1) "" else values[index]

    fun showPicker()

    companion object
}

typealias SheetController = SelectionSpinner
