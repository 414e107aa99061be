package app.cameralist.controller2

/** The name the status screen's merged actions use for [CameraStatusFragmentController]. */
typealias CameraStatusController = CameraStatusFragmentController
