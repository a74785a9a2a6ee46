package app.feedback

/** How the goods detail screen lists its item records: Style1 a list, Style2 a four-column grid. Stored by name. */
enum class GoodsStyle {
    /**
     * Stored by name, so renaming a constant loses saved choices.
     */
    Style1,
    Style2
}

typealias GoodsDetailStyle = GoodsStyle
