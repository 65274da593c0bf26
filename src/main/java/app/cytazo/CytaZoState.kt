package app.cytazo

data class CytaZoState(val form: CytaZoForm, val scale: Float) {
    /**
     * Log text uses the name SocialCytaZoFormVO, not the class name.
     */
    override fun toString(): String = "SocialCytaZoFormVO(form=$form, scale=$scale)"
}
