/*
 * Function0 that resolves a DateTimeConverter from an AppDatabase scope each time it is invoked.
 * The constructor stores the scope and a kind number, and invoke() switches on that kind. All six
 * branches, including default, run the same steps: build the KClass for DateTimeConverter, ask the
 * scope's findInstance for it, then return it or throw. The scope is not read until invoke() runs,
 * so a provider can be created before the converter is registered.
 */
package app.injection3;

import app.datetime.DateTimeConverter;
import app.gallery.db.AppDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScopedServiceProvider implements Function0 {
    /**
     * Chooses the switch branch in invoke(); any value, including negatives or values above 4,
     * gives the same result because every branch does the same lookup.
     */
    public final int kind;
    /**
     * Scope that invoke() searches on every call; the result is not cached here, so each call
     * repeats the lookup.
     */
    public final AppDatabase scope;

    public ScopedServiceProvider(AppDatabase appDatabase, int kind) {
        this.kind = kind;
        this.scope = appDatabase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KClass<DateTimeConverter> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved = this.scope.findInstance(orCreateKotlinClass);
                if (resolved != null) {
                    return (DateTimeConverter) resolved;
                }
                throw new IllegalStateException("Required value was null.");
            case 1:
                KClass<DateTimeConverter> orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved2 = this.scope.findInstance(orCreateKotlinClass2);
                if (resolved2 != null) {
                    return (DateTimeConverter) resolved2;
                }
                throw new IllegalStateException("Required value was null.");
            case 2:
                KClass<DateTimeConverter> orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved3 = this.scope.findInstance(orCreateKotlinClass3);
                if (resolved3 != null) {
                    return (DateTimeConverter) resolved3;
                }
                throw new IllegalStateException("Required value was null.");
            case 3:
                KClass<DateTimeConverter> orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved4 = this.scope.findInstance(orCreateKotlinClass4);
                if (resolved4 != null) {
                    return (DateTimeConverter) resolved4;
                }
                throw new IllegalStateException("Required value was null.");
            case 4:
                KClass<DateTimeConverter> orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved5 = this.scope.findInstance(orCreateKotlinClass5);
                if (resolved5 != null) {
                    return (DateTimeConverter) resolved5;
                }
                throw new IllegalStateException("Required value was null.");
            // Reached for any kind outside 0 to 4 and behaves exactly like the numbered cases.
            default:
                KClass<DateTimeConverter> orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(DateTimeConverter.class);
                Object resolved6 = this.scope.findInstance(orCreateKotlinClass6);
                if (resolved6 != null) {
                    return (DateTimeConverter) resolved6;
                }
                throw new IllegalStateException("Required value was null.");
        }
    }
}
