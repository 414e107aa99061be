/*
 * Holds a reference to the measurement unit fragment binding's bind function for reuse.
 */
package profile.measurementunit

import dalritor.applink.profile.databinding.ProfileModificationMeasurementunitFragmentBinding

object MeasurementUnitBinderFunction {
      val binder = ProfileModificationMeasurementunitFragmentBinding::bind
}
