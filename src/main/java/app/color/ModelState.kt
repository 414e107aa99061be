/*
 * Carries schedule form data as the model kind of Dimension.
 */
package app.color

import app.dradetra.ScheduleFormData

class ModelState(val model: ScheduleFormData) : Dimension()
