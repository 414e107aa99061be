package app.media.dispatch

/**
 * The weather screen's link to the home screen for its update banner: the banner's click opens the
 * store through [director] (the home activity's director).
 */
class TaggedDelegate(val director: Any)
