/*
 * Wraps one owned CameraModel as a row of the camera list.
 */
package app.cameralist.adapter

import app.camera.CameraModel

class CameraItem(val model: CameraModel) : CameraListItem()
