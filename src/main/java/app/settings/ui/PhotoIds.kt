/*
 * Lets a raw string become a PhotoId in a call chain.
 */
package app.settings.ui

import app.model.PhotoId

fun String.wrapText(): PhotoId = PhotoId(this)
