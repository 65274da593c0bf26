/*
 * Defines a closed set of form field kinds, each tied to one FieldType, whose validate wraps its
 * id, the given value, an optional regex, an optional option list and the type's name in a
 * ConnectionManager. It passes that object to one FieldRenderer method and returns the result
 * unchanged. Text and TextArea use renderText; Regex, Number, Decimal and Date use renderPattern;
 * CheckBox, MultiSelect and Tagger each use their own method. No state is kept between calls.
 */
package form.elements

import app.conversation.fields.FieldRenderer

/**
 * Being sealed, all kinds are declared here, so a when expression over FormField can cover every
 * subclass without an else branch.
 */
sealed class FormField(val type: FieldType) {
    
    abstract fun validate(value : Any, rules : FieldRenderer) : String?
    
    abstract val id: String
    
    data class Text(override val id: String) : FormField(FieldType.TEXT) {
        
        override fun validate(value: Any, rules: FieldRenderer): String? {
            // The regex and options slots are null for plain text, and type.name yields the enum
            // constant's name, here TEXT.
            return rules.renderText(ConnectionManager(id, value,null, null,type.name))
        }
    }
    
    data class TextArea(override val id: String) : FormField(FieldType.MULTI_LINE){
        /**
         * Same call as Text; only the passed type name, MULTI_LINE, differs.
         */
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderText(ConnectionManager(id, value,null, null,type.name))
        }
    }
    
    data class Regex(override val id: String, val regex: String?) : FormField(FieldType.REGEXP){
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderPattern(ConnectionManager(id, value,regex, null,type.name))
        }
    }
    
    data class Number(override val id: String, val regex: String?) : FormField(FieldType.NUMBER) {
        override fun validate(value: Any, rules: FieldRenderer): String? {
            // The regex goes in as given, even when null, so renderPattern gets the caller's
            // pattern or none.
            return rules.renderPattern(ConnectionManager(id, value,regex, null,type.name))
        }
    }
    
    data class Decimal(override val id: String, val regex: String?) : FormField(FieldType.DECIMAL) {
        
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderPattern(ConnectionManager(id, value,regex, null,type.name))
        }
    }
    
    data class Date(override val id: String, val regex: String?) : FormField(FieldType.DATE) {
        
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderPattern(ConnectionManager(id, value,regex, null,type.name))
        }
    }
    
    data class CheckBox(override val id: String) : FormField(FieldType.CHECKBOX) {
        
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderCheckBox(ConnectionManager(id, value,null, null,type.name))
        }
    }
    
    data class MultiSelect(override val id: String, val options: List<String>?) :
        FormField(FieldType.MULTI_SELECT) {
        
        override fun validate(value: Any, rules: FieldRenderer): String? {
            // Options fill the fourth slot, while the regex slot stays null for list-based fields.
            return rules.renderMultiSelect(ConnectionManager(id, value,null, options,type.name))
        }
    }
    
    data class Tagger(override val id: String, val options: List<String>?) : FormField(FieldType.DROP_DOWN) {
        /**
         * Reports itself as DROP_DOWN and is checked by renderDropDown.
         */
        override fun validate(value: Any, rules: FieldRenderer): String? {
            return rules.renderDropDown(ConnectionManager(id, value,null, options,type.name))
        }
    }
    
}
