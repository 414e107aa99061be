package app.zalsatix

/** Whether the analytics screen waits for a fetch: the weather screen's NOT_LOADING/LOADING enum. */
typealias LoadState = app.weather3.ChainedType
