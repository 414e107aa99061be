/*
 * Holds a schedule start time as one kind of Dimension.
 */
package app.color

import app.camera.settings2.ScheduleValue

class StartTimeState(val time: ScheduleValue) : Dimension()
