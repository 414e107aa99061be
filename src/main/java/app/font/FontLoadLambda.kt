package app.font

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the given font to the loader's holder
internal fun FontLoader.fontLoadLambda(font: ResourceFont): suspend CoroutineScope.() -> Any? = {
    animationHolder.load(font)
}
