package app.camera

import logging.printer.LogcatPrinter

/** A camera's signal reading (its level, percentage and alert), as the camera cards name it. */
typealias ConnectionInfo = LogcatPrinter
