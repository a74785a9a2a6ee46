package app.feedback

/** Row styles of the goods list: A a three-column grid, B and C list rows. */
enum class PreviewStyle {
    StyleA,
    StyleB,
    StyleC
}
