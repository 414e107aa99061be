package app.camera.ui

/**
 * Creates the preferences store delegate for the file [name].
 *
 * @param corruptionHandler Optional handler for corrupted data.
 * @param scope The scope running the store's work; defaults to an IO scope.
 */
fun dataStore(
    name: String,
    corruptionHandler: ea.b_2? = null,
    scope: h9.c_2 = c9.B_2.a(j9.d_2.d.plus(c9.D_2.c()))
): t2.b_2 {
        // Migrations are always this fixed value; callers choose only the name, handler and scope.
        val produceMigrations = t2.a_2.d
        return t2.b_2(name, corruptionHandler, produceMigrations, scope)
}
