/*
 * Builds objects by integer id. Each `get()` call constructs a new instance for ids 0 to 7 and 10
 * to 11, returns a dispatcher for ids 5 and 6, and returns an `EmptyHolder` for any other id. The
 * companion's IO dispatcher provider is reused for id 5.
 */
package app.di.providers

import dagger.internal.Preconditions
import dagger.internal.Factory
import app.cameralist.controller.BatteryStatusMapper
import app.cameralist.controller.LevelFactory
import app.group.GroupMemberViewModel
import app.group.GroupSettingViewModel
import app.login.BufferHolder
import app.telritro.DraneNexModelValidator
import clock.TimeProvider
import gallery.EmptyHolder
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.camerasettings.snackbar.CameraSettingsSnackBar

class AppProviderFactory(val id: Int) : Factory<Any> {

    companion object {
        /**
         * Exposed to Java as the static `ioDispatcher()`. It returns `Dispatchers.IO` after
         * Dagger's non-null check.
         */
        @JvmStatic
        @JvmName("ioDispatcher")
        fun provideIoDispatcher(): CoroutineDispatcher {
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            return dispatcher
        }
    }

    /**
     * Ids 8, 9, 12 and those outside 0 to 13 were dropped: another version's screens, which nothing
     * constructs; 13 became the default.
     */
    override fun get(): Any = when (id) {
        0 -> WeatherMoshiConverter()
        1 -> {
            // The `TimeProvider` gets a system clock in its own zone before it is returned, so its
            // clock is already set when handed out.
            val timeProvider = TimeProvider()
            val clock = Clock.system(timeProvider.zoneId())
            timeProvider.clock = clock
            timeProvider
        }
        2 -> BatteryStatusMapper()
        3 -> LevelFactory()
        4 -> CameraSettingsSnackBar()
        5 -> provideIoDispatcher()
        6 -> {
            val dispatcher = Dispatchers.Main
            Preconditions.checkNotNullFromProvides(dispatcher)
            dispatcher
        }
        7 -> DraneNexModelValidator()
        10 -> BufferHolder()
        11 -> {
            // Each `GroupSettingViewModel` gets its own new `GroupMemberViewModel`.
            val groupMemberViewModel = GroupMemberViewModel()
            GroupSettingViewModel(groupMemberViewModel)
        }
        else -> EmptyHolder()
    }
}
