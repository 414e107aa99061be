/*
 * Keeps the app's current auth state in a shared flow that replays its latest value, and keeps
 * that state in step with the stored access token and uuid. At construction it sets an empty
 * session first. It then loads the saved token on a background coroutine and starts two preference
 * watchers, each feeding a PreferenceChangeCollector. Every change goes through publish. When
 * publish sees a signed-in session give way to a signed-out one, it runs the logout listeners and
 * resets the photo disk cache.
 */
package app.auth2

import app.applink.prefs.PreferenceService
import app.di.PhotoCacheInterceptorProvider
import app.logging.LogLevel
import app.logging.Logger2
import com.bumptech.glide.disklrucache.DiskLruCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KFunction0
import kotlin.reflect.KSuspendFunction0

class ApplicationContextProvider(
  val preferenceService: PreferenceService,
  val photoCacheInterceptorProvider: PhotoCacheInterceptorProvider
) {

  /**
   * A replay of one lets first() return the latest state at once, so this flow works as a holder
   * of the current value.
   */
  val stateFlow = MutableSharedFlow<ApplicationState>(replay = 1)
  val logger = Logger2(LogLevel.NONE, false, 0)
  /**
   * Both preference watchers run on this one dedicated thread.
   */
  private val scope = newSingleThreadContext("ApplicationContextProvider")
  private val logoutListeners = mutableListOf<KFunction0<Unit>>()
  private val suspendLogoutListeners = mutableListOf<KSuspendFunction0<Unit>>()

  init {
    logger.d("ApplicationContextProvider init")
    // This sets the replay buffer at once, so currentState has a value before the token is read
    // from disk. With replay room free and no subscribers, this tryEmit succeeds.
    stateFlow.tryEmit(EmptyAuthSession.EMPTY)

    GlobalScope.launch(Dispatchers.IO) {
      currentState().also { currentState ->
        val currentAccessToken = preferenceService.getAccessToken()
        // An empty stored token gives a signed-out AuthSessionImpl with a blank uuid. Otherwise
        // the uuid is carried over from the state already held.
        stateFlow.emit(
          if (currentAccessToken.isEmpty()) AuthSessionImpl(
            currentAccessToken,
            "",
            currentState.hardKillSwitchEnabled,
            currentState.analyticsEnabled
          )
          else MainAuthSession(
            currentAccessToken,
            currentState.uuid,
            currentState.hardKillSwitchEnabled,
            currentState.analyticsEnabled
          )
        )
        // The watchers start only after the loaded state is emitted, so their publishes compare
        // against it and not against the empty seed.
        GlobalScope.launch(scope) {
          preferenceService.prefsStore.observeString("PREF_USER_ACCESS_TOKEN", "").collect(PreferenceChangeCollector(this@ApplicationContextProvider, 0))
        }
        GlobalScope.launch(scope) {
          preferenceService.prefsStore.observeString("PREF_USER_UUID", "").collect(PreferenceChangeCollector(this@ApplicationContextProvider, 1))
        }
      }
    }
  }


  /**
   * This blocks the calling thread until a value exists; because init sets one first, it returns
   * without waiting.
   */
  fun currentState(): ApplicationState = runBlocking { stateFlow.first() }

  suspend fun publish(state: ApplicationState) {
    stateFlow.first().also { previousValue ->
      logger.d("ApplicationContextProvider publish $previousValue -> $state")
      stateFlow.emit(state)

      // Only a MainAuthSession replaced by an AuthSessionImpl counts as logout. For example, a
      // kill-switch change that keeps the token publishes MainAuthSession to MainAuthSession and
      // fires nothing.
      if (previousValue is MainAuthSession && state is AuthSessionImpl) {
        logger.d("ApplicationContextProvider user has logged out. Informing listeners")
        // Listeners run after the new state is already emitted, plain ones before suspending ones,
        // all on the publishing coroutine.
        logoutListeners.forEach { it() }
        suspendLogoutListeners.forEach { it() }
        val diskCache: DiskLruCache?
        if (photoCacheInterceptorProvider.diskCacheHolder.diskCache?.directory?.listFiles() != null) {
          diskCache = photoCacheInterceptorProvider.diskCacheHolder.diskCache
          diskCache?.also {
            // Closes the cache and deletes its files.
            it.delete()
          }
        }
          photoCacheInterceptorProvider.initDiskCache()
      }
    }
  }

  /**
   * Publishes the logged-out state: no token and no uuid; the kill-switch and analytics flags are
   * kept.
   */
  suspend fun clearState() {
    val currentState = currentState()
    publish(AuthSessionImpl("", "", currentState.hardKillSwitchEnabled, currentState.analyticsEnabled))
  }

  /**
   * No method removes a listener once added.
   */
  fun addLogoutListener(onUserLogout: KFunction0<Unit>) {
    logoutListeners.add(onUserLogout)
  }

  /** A listener that suspends; it runs after the plain ones, within the logout publish. */
  @JvmName("addSuspendLogoutListener")
  fun addLogoutListener(onUserLogout: KSuspendFunction0<Unit>) {
    suspendLogoutListeners.add(onUserLogout)
  }
}
