/*
 * Holds a schedule end time as one kind of Dimension.
 */
package app.color

import app.camera.settings2.ScheduleValue

class EndTimeState(val time: ScheduleValue) : Dimension()
