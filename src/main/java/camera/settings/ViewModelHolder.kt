/*
 * Wraps one CameraSettingsFormViewModel in a read-only property.
 */
package camera.settings

import app.camera.settings.CameraSettingsFormViewModel

class ViewModelHolder(val viewModel: CameraSettingsFormViewModel)
