package modules;

/**
 * A provider of the serial-number validator (app.serial.SerialValidator) that the device
 * identification controller takes (app.weather.ViewModelFactory, selector 5).
 */
public interface ModuleProvider extends dagger.internal.Provider {
}
