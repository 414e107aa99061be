/*
 * Wraps one camera display model as an owned-camera list row.
 */
package app.cameralist.adapter

import app.camera.CameraListItem as CameraDisplayModel

class DisplayModelItem(val displayModel: CameraDisplayModel) : CameraListItem()
