/*
 * Re-reads the soft kill switch flag and minimum OS version into repository state.
 */
package app.banner2

class SoftKillSwitchRefresher(private val helper: UpdateVersionBannerRepository) {
    suspend operator fun invoke() = helper.updateSoftKillSwitchState()
}
