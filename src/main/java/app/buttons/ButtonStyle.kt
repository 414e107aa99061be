package app.buttons

/** The looks of the camera card's buttons. */
enum class ButtonStyle {
    WhiteOutlined,
    Disabled,
}
