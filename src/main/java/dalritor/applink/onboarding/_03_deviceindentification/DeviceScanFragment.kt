/*
 * Subclasses ScanFragment without overriding anything, so it behaves exactly like ScanFragment.
 */
package dalritor.applink.onboarding._03_deviceindentification

import dalritor.applink.scan.ScanFragment

class DeviceScanFragment : ScanFragment() {

    companion object

}
