package app.profile.communications

import app.account.AccountRepository
import app.account.AccountUpdateRequestType
import app.camera.banner.LoadingOverlayHelper
import app.compose.lambda.SheetContentType
import app.injection2.IndexedActionReference
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.BottomSheetEvent
import app.model.LoadingState
import app.profile.base.NavigationDelegate
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment

class ProfileModificationCommunicationsViewModel(
   @JvmField
   val accountRepository: AccountRepository,
   val stringProvider: StringProvider,
   @JvmField
   val navigationDelegate: NavigationDelegate,
   val fragment: ProfileModificationCommunicationsFragment,
   @JvmField
   val baseLoadingOverlayHelper: LoadingOverlayHelper
) {
   @JvmField
   var isFirstLoad: Boolean = false
   @JvmField
   val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)
   /**
    * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
    * waits for slow collectors.
    */
   val events: MutableSharedFlow<BottomSheetEvent> = MutableSharedFlow()
   val navigationState: MutableState<SheetContentType>
   var sheetState: ModalBottomSheetValue

   init {
      // Starts on the same content that handleAction restores, with the sheet hidden.
      this.navigationState = mutableStateOf(SheetContentType.LEAVE_OR_STAY_SCREEN)
      this.sheetState = ModalBottomSheetValue.Hidden
      // Runs onViewCreated once the fragment's view has been created
      LifecycleObservers.addOnCreateObserver(
         IndexedActionReference(
            0,
            this,
            ProfileModificationCommunicationsViewModel::class.java,
            "onViewCreated",
            "onViewCreated()V",
            0,
            2
         ),
         this.fragment
      )
   }

   fun handleAction(action: BottomSheetEvent) {
      // LoadingState (back, stay, close) hides the sheet and resets its content; DEFAULT (the
      // checkbox) opens it. The sheet's collector reads them as BottomSheetEvents.
      if (action == LoadingState) {
         this.navigationState.value = SheetContentType.LEAVE_OR_STAY_SCREEN
         this.sheetState = ModalBottomSheetValue.Hidden
      } else {
         this.sheetState = ModalBottomSheetValue.Expanded
      }
      // Sheet state changes right away here, while the event itself is emitted later on the main
      // dispatcher.
      val scope = this.fragment.viewLifecycleScope
      scope.launch(Dispatchers.Main, block = ProfileActionEmitJob(this, action))
   }

   /**
    * The sheet's leave action: saves the account's marketing consent as the checkbox's opt-in does,
    * under the loading overlay that the account state's collector (19) hides.
    */
   fun updateCommunications(marketingEmail: Boolean) {
      baseLoadingOverlayHelper.show()
      accountRepository.requestUpdate(marketingEmail, false, AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_REMINDER)
   }
}
