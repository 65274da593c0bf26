package app.core3

interface Placeholder {

    companion object PlaceholderHolder {

        /**
         * Always returns null, so callers must handle an absent Placeholder.
         */
        fun findEmpty(): Placeholder? {
            return null
        }
    }
}
