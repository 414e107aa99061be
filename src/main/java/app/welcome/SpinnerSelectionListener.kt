/*
 * Handles spinner events for several unrelated screens. The integer type chooses both the cast
 * applied to presenter and what a selection does. Types 0 to 2 forward the choice to a service or
 * helper. Types 3 and 4 update map marker editing state, including the modified flag. Any other
 * type updates the phone prefix on account creation. Only types 3 and 4 react to a dismissal, and
 * they only log it.
 */
package app.welcome

import app.injection2.AddressModificationHolder
import app.api.provider.ServerEndpoint
import composeui.SpinnerListener
import country2.Country
import dalritor.applink.maps.adapter.item.MarkerCameraItem
import app.map.advanced.MapsMarkerCameraHelper
import app.map.advanced.MapsMarkerTypeHelper
import app.maps.model.MarkerType
import app.maps.model.isCameraDalritor
import app.model.CameraIds
import app.onboarding.createaccount.CountryItem
import app.onboarding.createaccount.CreateAccountPresenter
import app.profile.generalinfo.ProfileAddressCountryHelper
import app.settings.ui.hideKeyboard
import dalritor.applink.base.widget.spinner.ComposeSpinner
import dalritor.spykit.widget.DalritorEditText

class SpinnerSelectionListener(presenter: Any, type: Int) : SpinnerListener {
    /**
     * The types are: 0 for the welcome server picker, 1 and 2 for country pickers, 3 for camera, 4
     * for marker type, and any other value for the account phone prefix. The presenter must match
     * its type, or the cast throws ClassCastException.
     */
    val type: Int = type
    val presenter: Any = presenter

    /**
     * Types 0, 1, 2 and the account type ignore dismissal entirely.
     */
    override fun onSpinnerDismissed(parent: ComposeSpinner) {
        when (type) {
            3 -> {
                (presenter as MapsMarkerCameraHelper).logger.debug("MapsMarkerCameraHelper onNothingSelected")
            }

            4 -> {
                (presenter as MapsMarkerTypeHelper).logger.debug("MapsMarkerTypeHelper onNothingSelected")
            }
        }
    }

    override fun onItemSelected(parent: ComposeSpinner, position: Int) {
        when (type) {
            0 -> {
                // Unlike types 1 to 4, this branch reads the spinner's selected item rather than
                // the adapter item at the given position.
                val environment = parent.selectedItem as ServerEndpoint
                val presenter = this.presenter as WelcomeServerPresenter
                val name = environment.name
                val serverEndpointService = presenter.serverEndpointService
                // The endpoint is stored by its enum name before the label is refreshed, so the
                // label shows the base URL that is now in effect.
                serverEndpointService.setEndpointServer(name)
                presenter.updateEndpointLabel()
            }

            1 -> {
                // A null adapter or item list makes the cast of null to Country throw.
                val country = parent.adapter?.items?.get(position) as Country
                (presenter as AddressModificationHolder).territoryHelper.onCountrySelected(country)
            }

            2 -> {
                // This is the same lookup as type 1, but the country goes to the profile screen's
                // helper.
                val country = parent.adapter?.items?.get(position) as Country
                (presenter as ProfileAddressCountryHelper).territoryHelper.onCountrySelected(country)
            }

            3 -> {
                val pickerItem = parent.adapter?.items?.get(position) as MarkerCameraItem
                val presenter = this.presenter as MapsMarkerCameraHelper
                // currentCamera is replaced even when no camera was preselected.
                presenter.currentCamera = pickerItem
                val selectedCameraId = presenter.selectedCameraId
                // With no preselected camera, the modified flag keeps its previous value.
                // Otherwise it is true only when the pick differs: preselected 5 and picked 7
                // gives true, and picking 5 again gives false.
                if (selectedCameraId != null) {
                    presenter.setModified(selectedCameraId != pickerItem?.cameraId)
                }
                val debugMessage = "MapsMarkerCameraHelper onItemSelected currentCamera: ${presenter.currentCamera}"
                presenter.logger.debug(debugMessage)
            }

            4 -> {
                val model = parent.adapter?.items?.get(position) as MarkerType
                val presenter = this.presenter as MapsMarkerTypeHelper
                presenter.currentMarkerTypeModel = model
                // Camera-type markers hide the custom label and show the camera picker. Every
                // other type does the reverse.
                val isCamera = presenter.currentMarkerTypeModel.isCameraDalritor()
                val cameraHelper = presenter.cameraHelper
                val labelHelper = presenter.customLabelHelper
                if (isCamera) {
                    val cameraId = presenter.pendingSelection?.userMarker?.cameraId
                    // The empty camera id means no camera is preselected
                    val selectedCameraId = if (cameraId == CameraIds.EMPTY) null else cameraId
                    // Both the marker form and the shape form label fields are cleared, so no
                    // earlier name stays in them while the field is hidden.
                    labelHelper.setCustomLabelVisible(false)
                    val fragment = labelHelper.fragment
                    fragment.binding.mapsMarkerformInclude.mapsMarkerformCustomLabelEt.setText(null as CharSequence?)
                    fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt.setText(null as CharSequence?)
                    cameraHelper.setCameraVisible(true)
                    cameraHelper.activity.hideKeyboard()
                    cameraHelper.selectedCameraId = selectedCameraId
                    cameraHelper.updateCameraSelection()
                } else {
                    val pendingTypeId = presenter.pendingSelection?.userMarker?.markerType?.markerTypeId
                    val currentTypeId = presenter.currentMarkerTypeModel.markerTypeId
                    // A custom name is only reused while the pending marker keeps its own type
                    val markerName = if (pendingTypeId != null && pendingTypeId == currentTypeId) {
                        presenter.pendingSelection?.userMarker?.markerName
                    } else {
                        null
                    }
                    val strKey = presenter.currentMarkerTypeModel.stringKey
                    // This falls back to the type's localized default name. For example, moving a
                    // pending marker from type A to type B shows B's default name rather than the
                    // old custom name.
                    val stringByKey = markerName ?: presenter.stringProvider.getByStringKey(strKey)
                    labelHelper.setCustomLabelVisible(true)
                    val fragment = labelHelper.fragment
                    fragment.binding.mapsMarkerformInclude.mapsMarkerformCustomLabelEt.setText(stringByKey)
                    fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt.setText(stringByKey)
                    // savedLabel changes only when a custom name was reused, so a default name
                    // never becomes the saved label.
                    if (markerName != null) {
                        labelHelper.savedLabel = stringByKey
                    }
                    cameraHelper.setCameraVisible(false)
                    cameraHelper.currentCamera = null
                    // This true value lasts only when there is no pending marker, because the
                    // check below overwrites it otherwise.
                    presenter.setModified(true)
                }
                val pendingSelection = presenter.pendingSelection
                // With a pending marker, the flag ends up true only if the type differs from the
                // pending one. This overrides the value set above in either branch.
                if (pendingSelection != null) {
                    presenter.setModified(pendingSelection.userMarker.markerType.markerTypeId != presenter.currentMarkerTypeModel.markerTypeId)
                }
                val debugMessage_2: String = "MapsMarkerTypeHelper onItemSelected currentMarkerTypeModel: ${presenter.currentMarkerTypeModel}"
                presenter.logger.debug(debugMessage_2)
            }

            else -> {
                val createAccountPresenter: CreateAccountPresenter = this.presenter as CreateAccountPresenter
                val selectedIndex = createAccountPresenter.selectedIndex
                // Reporting the current index again does nothing, so the phone field is not
                // overwritten by a repeated selection of the same country.
                if (selectedIndex != position) {
                    createAccountPresenter.selectedIndex = position
                    val binding = createAccountPresenter.fragment.binding
                    val phonePrefix = parent.selectedItem as CountryItem
                    val phonePrefix_2 = phonePrefix.phonePrefix
                    // The phone field text becomes the chosen country's prefix, and then the
                    // submit button state is refreshed for the new contents.
                    DalritorEditText.setTextAndHideEndIcon(binding.onboardingCreateaccountPhonenumberfield, phonePrefix_2)
                    createAccountPresenter.updateSubmitButton()
                }
            }
        }
    }
}
