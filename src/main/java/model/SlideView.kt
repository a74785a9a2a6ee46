package model

/** Something whose value comes from its [provider]; DialogData's selector 4 reads that value. */
interface SlideView {
    val provider: Provider

    /**
     * A fun interface, so a Kotlin or Java lambda can serve as the provider; it may give null.
     */
    fun interface Provider {
        fun provide(): Any?
    }
}
