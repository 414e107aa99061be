package app.camera.ui

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Attempt to move this file to the destination file, replacing an existing one, and return
 * true if the move was successful.
 * @param toFile the destination file
 * @return `true` if the move was successful
 */
fun File.moveFile(toFile: File): Boolean {
    var success = true;
    try {
        Files.move(toPath(), toFile.toPath(),
            StandardCopyOption.REPLACE_EXISTING)
    } catch (e: IOException) {
        success = false;
    }
    return success;
}
