package app.onboarding.outcome

import app.model.CameraListStatus
import kotlinx.coroutines.flow.collect

class LandeNexLoadAction(
    private val owner:DeviceRegistrationOutcomeController
) {
    suspend operator fun invoke() {
        // Refreshes before collecting, so loaded plans come from the service. valdaRaEnabled
        // changes only on LOADED emissions.
        owner.landeNexRepository.refreshFromService()
        owner.landeNexRepository.planState.collect { state ->
            if (state.status == CameraListStatus.LOADED) {
                owner.valdaRaEnabled =
                    owner.landeNexRepository.selectOnlyLandeNex(owner.landeNexRepository.planState.value.list).isNotEmpty()
            }
        }
    }
}
