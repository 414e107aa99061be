package app.font

// Suspend block that loads the given font through the loader
internal fun FontLoader.loadFontLambda(font: ResourceFont): suspend () -> Any? = {
    loadFont(font)
}
