/*
 * Wraps one ZalmeVexModel as a shared-camera row of the list.
 */
package app.cameralist.adapter

import app.lanravan.ZalmeVexModel

class ZalmeVexItem(val model: ZalmeVexModel) : CameraListItem()
