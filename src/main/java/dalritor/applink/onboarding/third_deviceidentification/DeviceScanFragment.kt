/*
 * The onboarding device scan screen, which adds nothing to ScanFragment.
 */
package dalritor.applink.onboarding.third_deviceidentification

import dalritor.applink.scan.ScanFragment

class DeviceScanFragment : ScanFragment()
