package dalritor.applink.weather

import android.Manifest
import android.content.Context
import app.settings.ui.LocationBottomSheetKt
import coordinates.CoordinatesType
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.start.TestApp
import localweather.WeatherServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The weather screens of the signed-in user (who lives in Madison), with the weather stand-in behind them. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {

    /**
     * The weather server's URL is written into the app's preferences before the block runs, so
     * screens built inside the block fetch from it. The finally block stops both servers, in the
     * reverse order of their start, even when an assertion fails.
     */
    private fun <T> withServers(block: () -> T): T {
        val server = TestApp.backend()
        val weather = WeatherServer.start(File("stubs/localweather/seed-sample.json"), 0)
        TestApp.app.getSharedPreferences("applink_prefs", Context.MODE_PRIVATE).edit()
            .putString("PREF_WEATHER_SERVER", weather.baseUrl).commit()
        try {
            return block()
        } finally {
            weather.stop()
            server.stop()
        }
    }

    /** The home screen of a user who lets the app read the location. */
    private fun home(): HomeActivity {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return HomeScreens.home()
    }

    private fun openWeatherTab(): WeatherFragment {
        val home = home()
        // Selecting the bottom navigation item switches the tab; idle(5000) then lets the fragment
        // start and its first fetch return before shown() looks the fragment up.
        home.binding.screenBottomnavigation.selectedItemId = R.id.weather
        TestApp.idle(5000)
        return home.shown()
    }

    @Test
    fun weatherTabShowsConditionsAndForecastAtTheAccountsTown() = withServers {
        val tab = openWeatherTab()
        val weather = tab.locationSource.weatherDataState.value
        // With the permission granted and no location picked, the weather is reported as being at
        // the user's own location.
        assertEquals(CoordinatesType.IS_USER_LOCATION, weather.coordinatesType)
        assertEquals(4, weather.forecastDays.size)
    }

    @Test
    fun locationPickerFetchesTheWeatherAtTheCameraPicked() = withServers {
        val tab = openWeatherTab()
        val cameraRow = tab.weatherRepository.locationItems.single { it.cameraModel?.id?.value == "cam-1" }
        // The wait ends once the state carries the picked camera's id, which is also how the
        // assertions below know the new fetch has landed.
        LocationBottomSheetKt.pickLocation(tab.weatherRepository, cameraRow, "North ridge")
        TestApp.until { tab.locationSource.weatherDataState.value.cameraId?.value == "cam-1" }
        val weather = tab.locationSource.weatherDataState.value
        assertEquals(CoordinatesType.IS_CUSTOM_POSITION, weather.coordinatesType)
        assertEquals("cam-1", weather.cameraId?.value)
    }

    @Test
    fun advancedWeatherShowsTheHourlyForecast() = withServers {
        val home = home()
        // The advanced screen is put on the second level directly rather than reached through a
        // click.
        home.homeActivityDirector.level2FragmentChoreographer.setFragment(AdvancedWeatherFragment())
        TestApp.idle(4000)
        TestApp.until { home.shown<AdvancedWeatherFragment>().locationSource.weatherDataState.value.forecastDays.isNotEmpty() }
        val weather = home.shown<AdvancedWeatherFragment>().locationSource.weatherDataState.value
        assertEquals(3, weather.todayHourlyWeather.size)
        assertEquals(4, weather.forecastDays.size)
    }

    @Test
    fun weatherFetchedAtTheGuessedLocationIsNamedTheCurrentLocation() = withServers {
        val tab = openWeatherTab()
        var name: String? = null
        // The fetch runs on its own thread so the main looper stays free for until to run; name
        // stays null if the fetch returns null, and the assertion then fails.
        val fetch = Thread { name = tab.weatherRepository.fetchWeatherAtGuessedLocation(true)?.value?.weatherResultDO?.locationName }
        fetch.start()
        TestApp.until { !fetch.isAlive }
        assertEquals(TestApp.app.getString(R.string.current_location), name)
    }
}
