/*
 * Runs the given SQL through runStatement, stepping the statement once.
 */
package app.camera.ui

import app.gallery.db.TableRef

suspend fun TableRef.awaitWithTimeout(s: String) {
    runStatement(s) { it.step() }
}
