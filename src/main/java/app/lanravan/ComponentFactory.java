/*
 * Dagger factory whose get() builds one of two assemblers, chosen by the constructor that made it.
 * The constructor that takes the ProviderWrapperB first sets tag 0 and yields a
 * ZalmeVexStatusAssembler. The one that takes a Provider first sets tag 1 and yields a
 * CameraBaseInfoAssembler. Both branches read all four dependencies on every get() call and cast
 * the results straight into the assembler's constructor.
 */
package app.lanravan;

import app.camera.banner.DateStringHelper;
import app.camera.CameraBaseInfoAssembler;
import app.cameralist.controller.BatteryStatusMapper;
import clock.TimeProvider;
import app.device.repository.DeviceRepository;
import app.di.ProviderWrapperB;
import app.json.MoshiConverter;
import app.di.providers.AppProviderFactory;

public final class ComponentFactory implements dagger.internal.Factory {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the default branch in
     * get().
     */
    public final int $tag;
    public final dagger.internal.Provider firstProvider;
    public final AppProviderFactory secondaryDependency;
    public final ProviderWrapperB primaryDependency;
    public final dagger.internal.Provider secondProvider;

    public ComponentFactory(ProviderWrapperB dateStringHelperProvider, AppProviderFactory appProviderFactory,
                            dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
        this.$tag = 0;
        this.primaryDependency = dateStringHelperProvider;
        this.secondaryDependency = appProviderFactory;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ComponentFactory(dagger.internal.Provider firstProvider, AppProviderFactory appProviderFactory,
                            ProviderWrapperB dateStringHelperProvider, dagger.internal.Provider secondProvider) {
        this.$tag = 1;
        this.firstProvider = firstProvider;
        this.secondaryDependency = appProviderFactory;
        this.primaryDependency = dateStringHelperProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals first. Each branch casts whatever the providers return, so a
        // provider that supplies the wrong type fails here with ClassCastException.
        int tag = this.$tag;
        dagger.internal.Provider first = this.firstProvider;
        AppProviderFactory secondary = this.secondaryDependency;
        ProviderWrapperB primary = this.primaryDependency;
        dagger.internal.Provider second = this.secondProvider;
        switch (tag) {
            case 0:
                // Tag 0 mapping: primary gives the DateStringHelper, secondary the
                // BatteryStatusMapper, first the TimeProvider and second the MoshiConverter.
                Object dateStringHelper = primary.get();
                Object batteryStatusMapper = secondary.get();
                Object timeProvider = first.get();
                Object moshiConverter = second.get();
                return new ZalmeVexStatusAssembler((DateStringHelper) dateStringHelper, (BatteryStatusMapper) batteryStatusMapper, (TimeProvider) timeProvider, (MoshiConverter) moshiConverter);
            default:
                // Tag 1 mapping: first gives the DeviceRepository, secondary the
                // BatteryStatusMapper, primary the DateStringHelper and second the MoshiConverter.
                Object deviceRepository = first.get();
                Object statusMapper = secondary.get();
                Object helper = primary.get();
                Object converter = second.get();
                return new CameraBaseInfoAssembler((DeviceRepository) deviceRepository, (BatteryStatusMapper) statusMapper, (DateStringHelper) helper, (MoshiConverter) converter);
        }
    }
}
