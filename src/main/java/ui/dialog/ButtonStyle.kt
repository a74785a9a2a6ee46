package ui.dialog

/** SINGLE shows only the confirm button; DOUBLE adds the secondary one. */
enum class ButtonStyle {
    SINGLE,
    DOUBLE,
}
