/*
 * Draws the screen that manages who a camera owner shares cameras with. ZalmeVexFragmentView
 * collects the view model's flows into Compose state and builds a ContactState from the guest
 * list. It then draws ZalmeVexScreen with a snackbar host and any pending dialog over it.
 * ZalmeVexScreen shows the top bar, an optional connection header, and either a spinner or
 * ZalmeVexTabs. ZalmeVexTabs adds pull-to-refresh around a two-tab row and a pager that share one
 * PagerState, and each page filters the same guest list by acceptance; every tap on a page calls
 * back into ZalmeVexManageViewModel.
 */
package app.ui

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.flow.ZalmeVexManageViewModel
import app.locale.StringProvider
import app.logging.Logger2
import app.theme.AppTypography
import app.ui.lambdas.DialogController
import kotlinx.coroutines.launch
import dalritor.applink.app.AppLinkApplication
import contact.ContactState
import app.lanravan.MetadataModel
import app.model.CameraListStatus
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.window.Dialog
import app.lanravan.GuestModel
import camera.events.RevokeAllCamerasEvent

/**
 * The connection banner comes in as a State rather than a plain Boolean, so its value is read
 * here, inside this composable, while the other flags arrive as values already read by the caller.
 */
@Composable
fun ZalmeVexScreen(
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isConnected: Boolean,
    isDemoAccount: Boolean,
    canManageGuests: Boolean,
    zalmeVexMetaData: MetadataModel,
    shouldDisplayConnexionBanner: State<Boolean>,
    shouldDisplayBanner: Boolean
) {
    Column(modifier = Modifier.fillMaxSize().background(colorResource(id = 2131099685))) {
        BuildModelContinuation(
            title = getAppDependencies().getString2(R.string.shared_camera_guests),
            onBack = { zalmeVexManageViewModel.onBackPressed() }
        )

        if (shouldDisplayConnexionBanner.value) {
            ShowHeader(getAppDependencies().getString2(R.string.connect_internets))
        }

        // While isLoading is set, the tabs leave the composition, so the PagerState remembered
        // inside ZalmeVexTabs is dropped. When loading ends, the pager starts again on page 0.
        if (!uiState.isLoading) {
            ZalmeVexTabs(
                zalmeVexManageViewModel = zalmeVexManageViewModel,
                uiState = uiState,
                isConnected = isConnected,
                isDemoAccount = isDemoAccount,
                canManageGuests = canManageGuests,
                zalmeVexMetaData = zalmeVexMetaData,
                shouldDisplayBanner = shouldDisplayBanner
            )
        } else {
            // With showDialog false the spinner fills the space below the header inline, not in a
            // dialog window.
            ComposableBuilder(showDialog = false)
        }
    }
}

/**
 * Every value is collected with collectAsState, so any emission from these view model flows
 * recomposes this function and rebuilds uiState from the latest guest list.
 */
@Composable
fun ZalmeVexFragmentView(
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    dialogHelper: DialogController,
    spyLog: Logger2
) {
    val shouldDisplayConnexionBanner = zalmeVexManageViewModel.shouldDisplayConnexionBanner.collectAsState()
    val canManageGuests = zalmeVexManageViewModel.canManageGuests.collectAsState()
    val shouldDisplayBanner = zalmeVexManageViewModel.shouldDisplayBanner.collectAsState()
    val guestListData = zalmeVexManageViewModel.guestsFlow.collectAsState()
    // Loading means only the INITIALIZING status. Any other status shows the tabs, even with an
    // empty list, where each page then holds only the banner and the invite button.
    val uiState = ContactState(
        guests = guestListData.value,
        isLoading = guestListData.value.status == CameraListStatus.INITIALIZING
    )
    val zalmeVexMetaData = zalmeVexManageViewModel.zalmeVexStateFlow.collectAsState()
    val isConnected = zalmeVexManageViewModel.isConnected.collectAsState()
    val isDemoAccount = zalmeVexManageViewModel.isDemoAccount.collectAsState()
    val dialogState = dialogHelper.dialogState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarMessage = zalmeVexManageViewModel.snackbarMessage.collectAsState()
    // This log call sits in the composable body, so it runs on every recomposition, not once per
    // view creation.
    spyLog.d(
        "ZalmeVexManageFragment onCreateView isDemoAccount " +
                "${isDemoAccount.value} uiState $uiState " +
                "zalmeVexMetaData ${zalmeVexMetaData.value}"
    )
    MaterialTheme(typography = AppTypography) {
        // The effect restarts only when the message value changes. A new non-null message cancels
        // any snackbar still showing and suspends in showSnackbar until it is dismissed, a null
        // message shows nothing, and emitting the same text again does not show it again.
        LaunchedEffect(snackbarMessage.value) {
            snackbarMessage.value?.let { snackbarHostState.showSnackbar(it) }
        }
        // The Box lets the snackbar host overlay the screen, pinned to the bottom, instead of
        // being laid out after it.
        Box {
            ZalmeVexScreen(
                zalmeVexManageViewModel = zalmeVexManageViewModel,
                uiState = uiState,
                isConnected = isConnected.value,
                isDemoAccount = isDemoAccount.value,
                canManageGuests = canManageGuests.value,
                zalmeVexMetaData = zalmeVexMetaData.value,
                shouldDisplayConnexionBanner = shouldDisplayConnexionBanner,
                shouldDisplayBanner = shouldDisplayBanner.value
            )
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        // The dialog is composed only while dialogState holds a value, and it is drawn outside the
        // Box, on top of the screen.
        dialogState.value?.let { dialogHelper.ShowDialog(it) }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZalmeVexTabs(
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isConnected: Boolean,
    isDemoAccount: Boolean,
    canManageGuests: Boolean,
    zalmeVexMetaData: MetadataModel,
    shouldDisplayBanner: Boolean
) {
    // The page count of 2 must match the two tab titles in ZalmeVexTabRow and the page == 0 split
    // in PagerPageContent; changing one means changing all three.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val isRefreshing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The refresh runs in a scope tied to this composable, so it is cancelled if the tabs leave
    // the composition. The flag is set before the view model's refresh is called and cleared after
    // that call returns, and the uiState passed is the one from the composition that built this
    // lambda.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            coroutineScope.launch {
                isRefreshing.value = true
                zalmeVexManageViewModel.refresh(uiState)
                isRefreshing.value = false
            }
        }
    )
    // Pull-to-refresh wraps the tab row and the pager
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxSize().background(colorResource(id = 2131099685))) {
            ZalmeVexTabRow(pagerState = pagerState)
            ZalmeVexPager(
                pagerState = pagerState,
                zalmeVexManageViewModel = zalmeVexManageViewModel,
                uiState = uiState,
                isConnected = isConnected,
                isDemoAccount = isDemoAccount,
                canManageGuests = canManageGuests,
                zalmeVexMetaData = zalmeVexMetaData,
                shouldDisplayBanner = shouldDisplayBanner
            )
        }
        // The indicator is declared after the Column, so it is drawn above the tabs and pager, at
        // the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun ZalmeVexTabRow(pagerState: PagerState) {
    // The order of the titles fixes the page indices: index 0 is the active guests and index 1 the
    // pending ones, which matches the filter in PagerPageContent.
    val tabTitles = listOf(
        getAppDependencies().getString2(R.string.shared_camera_active_guests),
        getAppDependencies().getString2(R.string.shared_camera_pending_guests)
    )
    val coroutineScope = rememberCoroutineScope()
    // Both the selected tab and the indicator follow pagerState.currentPage, so a swipe moves
    // them, while a tap animates the pager to that tab's index in this composable's scope.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.height(50.dp),
        containerColor = colorResource(id = 2131099685),
        contentColor = colorResource(id = 2131099807),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            )
        }
    ) {
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(text = title) }
            )
        }
    }
}

@Composable
fun ZalmeVexPager(
    pagerState: PagerState,
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isConnected: Boolean,
    isDemoAccount: Boolean,
    canManageGuests: Boolean,
    zalmeVexMetaData: MetadataModel,
    shouldDisplayBanner: Boolean
) {
    // Both pages receive the whole uiState and split it themselves, so each page recomposes from
    // the same guest list.
    HorizontalPager(state = pagerState) { page ->
        PagerPageContent(
            page = page,
            zalmeVexManageViewModel = zalmeVexManageViewModel,
            uiState = uiState,
            isConnected = isConnected,
            isDemoAccount = isDemoAccount,
            canManageGuests = canManageGuests,
            zalmeVexMetaData = zalmeVexMetaData,
            shouldDisplayBanner = shouldDisplayBanner
        )
    }
}

/**
 * This is a precondition: the application context must be an AppLinkApplication, otherwise the
 * cast throws a ClassCastException. The function reads LocalContext, so it is composable and can
 * only be called during composition.
 */
@Composable
private fun getAppDependencies(): StringProvider {
    val context = LocalContext.current.applicationContext
    return (context as AppLinkApplication).stringProvider
}

/**
 * One page of the guest pager: page 0 lists the guests who accepted their invitation, page 1 the
 * invitations still pending. Above the list stand the non-member warning (while
 * [shouldDisplayBanner]) and the invite button; a guest's row opens that guest's edit form (the
 * cameras shared with the guest); the active page ends with the button that revokes every guest's
 * access. Taps do nothing while offline.
 */
@Composable
fun PagerPageContent(
    page: Int,
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isConnected: Boolean,
    isDemoAccount: Boolean,
    canManageGuests: Boolean,
    zalmeVexMetaData: MetadataModel,
    shouldDisplayBanner: Boolean
) {
    val stringProvider = getAppDependencies()
    // A guest with a non-null acceptedAt goes to page 0, and one with a null acceptedAt goes to
    // any other page. For example, guests A (accepted) and B (not accepted) give page 0 = [A] and
    // page 1 = [B].
    val guests = uiState.guests.list.filter { (it.acceptedAt != null) == (page == 0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
    ) {
        if (shouldDisplayBanner) {
            // The {cameraShareLimit} placeholder is replaced with the owner's limit, so with a
            // limit of 5 the text reads "5" where the placeholder was. The banner shows on both
            // pages.
            Text(
                text = stringProvider.getString2(R.string.guest_club_error_description)
                    .replace("{cameraShareLimit}", zalmeVexMetaData.ownerGuestLimit.toString()),
                color = colorResource(id = 2131099807)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Button(
            primaryColor = false,
            secondaryColor = false,
            title = stringProvider.getString2(R.string.shared_camera_action),
            action = {
                if (isConnected) {
                    inviteGuest(zalmeVexManageViewModel, uiState, isDemoAccount, canManageGuests, zalmeVexMetaData)
                }
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
        guests.forEach { guest ->
            GuestRow(guest) {
                if (isConnected) {
                    // Passing false with the guest opens the form for an existing guest;
                    // inviteGuest passes true with null for a new one.
                    zalmeVexManageViewModel.addOrEditGuest(false, guest)
                }
            }
        }
        // The revoke-all button appears only on the active page, and only when at least one guest
        // there has accepted.
        if (page == 0 && guests.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
            SecondaryButton(
                primaryColor = false,
                secondaryColor = true,
                title = stringProvider.getString2(R.string.title_revoke_access_warning_dialog),
                action = {
                    if (isConnected) {
                        zalmeVexManageViewModel.onRevokeCameraEvent(RevokeAllCamerasEvent)
                    }
                }
            )
        }
    }
}

/** A guest's row: the name, or the email while the guest has no name. */
@Composable
private fun GuestRow(guest: GuestModel, onClick: () -> Unit) {
    // orEmpty gives a blank row when both the name and the email are null, and that row is still
    // clickable.
    Text(
        text = guest.guestUsername ?: guest.guestUserEmail.orEmpty(),
        color = colorResource(id = 2131099807),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
    )
}

/**
 * The invite button: a demo account gets the not-allowed dialog; an account outside the insiders
 * club gets the non-member popup; otherwise the new guest form opens while the owner's guest limit
 * is not reached, and the limit dialog shows once it is.
 */
private fun inviteGuest(
    viewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isDemoAccount: Boolean,
    canManageGuests: Boolean,
    metaData: MetadataModel
) {
    // This function is not composable, so it cannot call getAppDependencies and takes the strings
    // from the view model instead.
    val stringProvider = viewModel.stringProvider
    // The order of the cases matters. A demo account is stopped before the membership and limit
    // checks, and a non-member is stopped before the limit check.
    when {
        isDemoAccount -> {
            viewModel.logger.debug("ZalmeVexManageViewModel demoAccountNotAllowedPopup")
            // The dialog is not drawn here; it is posted to the view model's dialogState for a
            // composable to show.
            ConfirmationDialogs.show(
                viewModel.dialogState, stringProvider.getString2(2131953847), stringProvider.getString2(2131953845),
                false, stringProvider.getString2(2131953846), null, null
            )
        }
        !canManageGuests -> viewModel.displayNonMemberPopup()
        // The count covers both accepted and pending guests. With a limit of 3, two accepted
        // guests and one pending give 3, which is not less than 3, so the limit dialog opens
        // instead of the form.
        uiState.guests.list.size < metaData.ownerGuestLimit -> viewModel.addOrEditGuest(true, null)
        else -> {
            viewModel.logger.debug("ZalmeVexManageViewModel displayGuestLimitPopup")
            ConfirmationDialogs.show(
                viewModel.dialogState, stringProvider.getString2(2131953873),
                stringProvider.getString2(2131953872).replace("{cameraShareLimit}", metaData.ownerGuestLimit.toString()),
                false, stringProvider.getString2(2131953871), null, null
            )
        }
    }
}

/**
 * The spinner shown while the guests load: in place of the tabs, or in a dialog over the screen
 * when [showDialog] is set.
 */
@Composable
fun ComposableBuilder(showDialog: Boolean) {
    if (showDialog) {
        // The empty onDismissRequest keeps the dialog open on a back press or an outside tap; it
        // goes away only when the caller stops passing showDialog = true.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator(color = colorResource(id = 2131099807))
        }
    } else {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(id = 2131099807))
        }
    }
}
