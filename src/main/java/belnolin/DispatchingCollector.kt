/*
 * Routes each value a flow emits to one of many receivers, chosen by the integer kind fixed at
 * construction, so one collector class serves API clients, repositories, presenters, fragments and
 * view models. The target is held as Any and cast inside each branch, so whoever creates the
 * collector must pair each kind with the matching target type and value type, or emit throws
 * ClassCastException on the first value. Many branches replace an API client's api whenever a new
 * ApiProvider arrives. Others update UI state, log and pass on lists, or build a new HTTP client
 * for a new proxy. The collector keeps no state of its own beyond target and kind.
 */
package belnolin

import android.view.View
import backend.BackendApi
import backend.BackendApiClient
import clients.CommandApi
import clients.CommandApiClient
import clients.QueryApi
import clients.QueryApiClient
import clients.SyncApi
import clients.SyncApiClient
import clients.UploadApi
import clients.UploadApiClient
import connectivity.ConnectionStatus
import connectivity.ConnectivityState
import connector.ConnectorApi
import connector.ConnectorApiClient
import content.ContentState
import controllers.CameraListFragmentController
import controllers.StateRefresher
import controllers.StateReloader
import createaccount.CreateAccountConnectionObserver
import endpoints.EndpointsApi
import endpoints.EndpointsApiClient
import endpoints.SecondaryEndpointsApi
import f9.j_2
import flags.FeatureFlag
import gateway.GatewayApi
import gateway.GatewayApiClient
import input.InputController
import kotlin.coroutines.coroutineContext
import messages.MessageState
import network.ApiProvider
import network.Environment
import network.EnvironmentProvider
import network.OkHttpProvider
import app.textfield.e3_2
import presenters.ContentPresenter
import referral.ReferralConnectionObserver
import remote.RemoteApi
import remote.RemoteApiClient
import screen.ScreenStateHolder
import service.ServiceApi
import service.ServiceApiClient
import settings.SettingsChange
import startup.ApiReadySignal
import subscription.storage.StorageSubscriptionsRepository
import support.SupportLanguages
import app.support.SupportViewModel
import supportui.SupportTexts
import transmission.TransmissionPlanList
import dranenex.DraneNexApplyLambda
import app.dranenex.DraneNexPresenter
import app.dranenex.DraneNexRepository
import update.UpdateVersionBannerState
import util.Environments
import util.Lifecycles

/**
 * Flow collector that forwards each emitted value to [target] in the way selected by [kind].
 */
class DispatchingCollector(
    val target: Any,
    val kind: Int,
) : j_2 {
    /**
     * Dispatch is a plain when over kind: kinds 0 to 28 each have their own branch, and any other
     * value, negatives included, falls to the SyncApiClient branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as e9.e_2).a(value as Unit)
            1 -> (target as e3_2).b(value as String)
            2 -> {
                // Most branches call c9.D_2.g with the current coroutine context before touching
                // the target; branches 0, 1, 3, 4, 7, 8, 12, 14 and 18 do not.
                c9.D_2.g(coroutineContext)
                target as RemoteApiClient
                // Each new ApiProvider replaces the client's api, so the last provider emitted
                // wins; kinds 9, 13, 15, 22, 25 to 28 and the default branch repeat this pattern
                // for other API types.
                target.api = (value as ApiProvider).create(RemoteApi::class.java)
            }
            3 -> {
                target as j1.C0_2
                // Any Number is accepted and narrowed to Float before it is passed on, e.g. an Int
                // 3 becomes 3.0f and a Double 0.5 becomes 0.5f.
                target.f.k((value as Number).toFloat())
            }
            4 -> {
                target as ScreenStateHolder
                // The emitted ScreenState replaces the whole held state rather than being merged
                // into it.
                target.state.value = value as ScreenState
            }
            5 -> {
                c9.D_2.g(coroutineContext)
                val list = value as List<*>
                target as StorageSubscriptionsRepository
                // The size is logged before the list is handed on, so an empty list logs 0 and is
                // still passed to subscriptions.
                kotlin.collections.unsigned.a_2.x(
                    "StorageSubscriptionsRepository loadFromTheDb list size:",
                    list.size,
                    target.logger,
                )
                target.subscriptions.l(null, list)
            }
            6 -> {
                c9.D_2.g(coroutineContext)
                val controller = target as CameraListFragmentController
                val versionBanner = value as UpdateVersionBannerState
                // The banner state is logged through its string form, then bound into the
                // fragment's update-version banner root view with a scope that Lifecycles.scopeOf
                // takes from the fragment.
                controller.logger.log("CameraListFragmentController updateVersionBannerRepository $versionBanner")
                controller.versionBannerController.bind(
                    Lifecycles.scopeOf(controller.fragment),
                    controller.fragment.binding.updateVersionBannerRoot,
                    versionBanner,
                )
            }
            7 -> {
                val state = value as MessageState
                // Only an unconsumed state with a non-empty message triggers a refresh; a consumed
                // state, or a message of "", is ignored. Kind 8 applies the same test but calls
                // reload.
                if (!state.isConsumed && state.message.isNotEmpty()) {
                    (target as StateRefresher).refresh()
                }
            }
            8 -> {
                val state = value as MessageState
                if (!state.isConsumed && state.message.isNotEmpty()) {
                    (target as StateReloader).reload()
                }
            }
            9 -> {
                c9.D_2.g(coroutineContext)
                target as BackendApiClient
                target.api = (value as ApiProvider).create(BackendApi::class.java)
            }
            10 -> {
                c9.D_2.g(coroutineContext)
                // Submit is enabled only while the status is ONLINE and disabled for every other
                // status.
                val state = value as ConnectivityState
                (target as CreateAccountConnectionObserver).fragment.requireBinding().onboardingCreateaccountSubmit.isEnabled =
                    state.status == ConnectionStatus.ONLINE
            }
            11 -> {
                c9.D_2.g(coroutineContext)
                val state = value as ConnectivityState
                val observer = target as ReferralConnectionObserver
                observer.fragment.requireBinding().onboardingDeviceregistrationreferralSubmit.isEnabled =
                    state.status == ConnectionStatus.ONLINE
                // The connection error is hidden when the status is ONLINE, but this branch never
                // makes it visible again when the status drops.
                if (state.status == ConnectionStatus.ONLINE) {
                    observer.fragment.requireBinding().onboardingDeviceregistrationreferralConnectionError.visibility = View.GONE
                }
            }
            12 -> {
                value as String
                (target as InputController).onInputChanged()
            }
            13 -> {
                c9.D_2.g(coroutineContext)
                target as GatewayApiClient
                target.api = (value as ApiProvider).create(GatewayApi::class.java)
            }
            14 -> {
                val progress = (value as i.b_2).c
                (target as E.c_2).e(q0.d_2.a.b(progress))
            }
            15 -> {
                c9.D_2.g(coroutineContext)
                target as EndpointsApiClient
                target.api = (value as ApiProvider).create(EndpointsApi::class.java)
            }
            16 -> {
                c9.D_2.g(coroutineContext)
                // An instance of this api type can never be cast here, so any non-null result fails.
                if ((value as ApiProvider).create(SecondaryEndpointsApi::class.java) != null) {
                    throw ClassCastException()
                }
                ((target as ApiReadySignal).ready as c9.o_2).K(Unit)
            }
            17 -> {
                c9.D_2.g(coroutineContext)
                value as SettingsChange
                target as SupportViewModel
                // The user's language code and every entry of SupportLanguages.languages go
                // through the same normalize call, so both sides are compared in one normalized
                // form.
                val languageCode = target.userProvider.getUser().language
                val englishLanguages = SupportLanguages.languages.map { SupportLanguages.normalize(it) }
                val isEnglish = englishLanguages.contains(SupportLanguages.normalize(languageCode))
                target.isEnglishLanguage.value = isEnglish
                // The flag is read back from the holder that was just written, so the string
                // choices below use the stored value.
                val isEnglish2 = target.isEnglishLanguage.value as Boolean
                val priorAlerts = target.strings.getString(if (isEnglish2) 2131954018 else 2131954026)
                // Apart from the first text and the holidays text, every string id below is fixed
                // and depends on neither language nor flags.
                val ongoingEvents = target.strings.getString(2131954033)
                // Picks one of four holiday strings: English with the euro holiday flag gives
                // 2131954031, English without it gives 2131954030, non-English with the general
                // holiday flag gives 2131954032, and otherwise 2131954029. For example, a
                // non-English user with only IS_HOLIDAYS_SUPPORT_HOURS_ENABLED set gets
                // 2131954032; for non-English users the euro flag is never consulted.
                val holidays = run holidays@{
                    val isEnglish3 = target.isEnglishLanguage.value as Boolean
                    if (!isEnglish3 || !target.featureFlags.isEnabled(FeatureFlag.IS_HOLIDAYS_SUPPORT_HOURS_EURO_ENABLED)) {
                        if (isEnglish3) {
                            return@holidays target.strings.getString(2131954030)
                        }
                        if (target.featureFlags.isEnabled(FeatureFlag.IS_HOLIDAYS_SUPPORT_HOURS_ENABLED)) {
                            return@holidays target.strings.getString(2131954032)
                        }
                        return@holidays target.strings.getString(2131954029)
                    }
                    return@holidays target.strings.getString(2131954031)
                }
                val locationAlerts = target.strings.getString(2131954035)
                val disarmedEvents = target.strings.getString(2131954034)
                val entriesByBattery = target.strings.getString(2131954021)
                val advancedMode = target.strings.getString(2131954020)
                val cameraOffline = target.strings.getString(2131954014)
                val inactiveCameras = target.strings.getString(2131954015)
                val lowBattery = target.strings.getString(2131954023)
                // All ten texts are published together as one SupportTexts, so each settings
                // change replaces the view model's texts as a whole.
                target.supportTexts.value = SupportTexts(priorAlerts, ongoingEvents, holidays, locationAlerts, disarmedEvents, entriesByBattery, advancedMode, cameraOffline, inactiveCameras, lowBattery)
            }
            18 -> {
                value as Unit
                target as r2.O_2
                // target.e(true) runs only when the result of target.h.b() is not an r2.Z_2.
                if (target.h.b() !is r2.Z_2) {
                    target.e(true)
                }
            }
            19 -> {
                c9.D_2.g(coroutineContext)
                (target as ContentPresenter).present(value as ContentState)
            }
            20 -> {
                c9.D_2.g(coroutineContext)
                val plans = value as TransmissionPlanList
                val presenter = target as DraneNexPresenter
                // The plans are not applied inside this collector; a DraneNexApplyLambda holding
                // the presenter and the plans is passed to c9.D_2.u together with h9.n_2.a.
                c9.D_2.u(h9.n_2.a, DraneNexApplyLambda(presenter, plans, null))
            }
            21 -> {
                c9.D_2.g(coroutineContext)
                target as DraneNexRepository
                val planUpdates = value as TransmissionPlanList
                // The count logged is the number of plans inside the TransmissionPlanList, while
                // the whole list object is what planFlow receives.
                kotlin.collections.unsigned.a_2.x(
                    "DraneNexRepository loadFromTheDb list size:",
                    planUpdates.plans.size,
                    target.logger,
                )
                target.planFlow.l(null, planUpdates)
            }
            22 -> {
                c9.D_2.g(coroutineContext)
                target as ServiceApiClient
                target.api = (value as ApiProvider).create(ServiceApi::class.java)
            }
            23 -> {
                c9.D_2.g(coroutineContext)
                target as OkHttpProvider
                val proxy = value as String
                // The proxy string is logged as given and then used to start a new builder; the
                // header interceptor is passed before the logging interceptor.
                target.logger.log("OkHttpProvider proxy set:$proxy")
                val builder = target.newBuilder(proxy)
                builder.a(target.headerInterceptor)
                builder.a(target.loggingInterceptor)
                // The cache from createCache is set on the builder before r9.N_2 builds the
                // client, so each proxy emission yields a new client, which is then handed to
                // clientFlow.
                builder.k = target.createCache()
                val okHttpClient = r9.N_2(builder)
                target.clientFlow.l(null, okHttpClient)
            }
            24 -> {
                c9.D_2.g(coroutineContext)
                val target = target as EnvironmentProvider
                // An empty string selects Environment.PROD; any other string goes to
                // Environments.parse and its result is applied as is.
                target.setEnvironment(if ((value as String).isEmpty()) Environment.PROD else Environments.parse(value))
            }
            25 -> {
                c9.D_2.g(coroutineContext)
                target as ConnectorApiClient
                target.api = (value as ApiProvider).create(ConnectorApi::class.java)
            }
            26 -> {
                c9.D_2.g(coroutineContext)
                target as QueryApiClient
                target.api = (value as ApiProvider).create(QueryApi::class.java)
            }
            27 -> {
                c9.D_2.g(coroutineContext)
                target as CommandApiClient
                target.api = (value as ApiProvider).create(CommandApi::class.java)
            }
            28 -> {
                c9.D_2.g(coroutineContext)
                target as UploadApiClient
                target.api = (value as ApiProvider).create(UploadApi::class.java)
            }
            else -> {
                // Every kind outside 0 to 28 lands here, so an unexpected kind paired with a
                // target that is not a SyncApiClient throws ClassCastException at this cast.
                c9.D_2.g(coroutineContext)
                target as SyncApiClient
                target.api = (value as ApiProvider).create(SyncApi::class.java)
            }
        }
    }
}
