/*
 * Holds a DateStringHelper and a DraneNexModelValidator as public read-only properties, adding no
 * logic of its own.
 */
package app.camera

import app.camera.banner.DateStringHelper
import app.telritro.DraneNexModelValidator

class CameraModelValidator(
	val dateStringHelper: DateStringHelper,
	val draneNexModelValidator: DraneNexModelValidator
)
