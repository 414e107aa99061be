package app.camera.ui

import kotlinx.coroutines.CoroutineScope

/** Builds a store over the storage made from [produceFile]. */
fun createPreferencesDataStore(
    corruptionHandler: ea.b_2?,
    migrations: List<*>,
    scope: CoroutineScope,
    produceFile: M0.c_2
): u2.d_2 {
    val storage = r2.T_2(m0.i_2(produceFile, 4))
    // Falls back to pc.x_2() when no corruption handler is passed.
    val handler: r2.b_2 = corruptionHandler ?: pc.x_2()
    // All migrations go into a single initializer.
    val initializers = listOf(r2.d_2(migrations, null))
    val delegate = r2.O_2(storage, initializers, handler, scope)
    val dataStore = u2.d_2(delegate)
    return u2.d_2(dataStore)
}
