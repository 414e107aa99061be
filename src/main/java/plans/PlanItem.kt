/*
 * Wraps one camera model as a row of the plan list.
 */
package plans

import app.camera.CameraModel

class PlanItem(val model: CameraModel) {

}
