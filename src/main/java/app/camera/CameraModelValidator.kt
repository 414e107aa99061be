package app.camera

import app.camera.banner.DateStringHelper
import app.telritro.DraneNexModelValidator
import validation.ValidationError
import validation.ValidationResult

class CameraModelValidator(
	val dateStringHelper: DateStringHelper,
	val draneNexModelValidator: DraneNexModelValidator
) {
	/**
	 * Starting result with ValidationError.NONE, false and zero.
	 */
	val defaultValidationResult = ValidationResult(ValidationError.NONE, false, 0)
}
