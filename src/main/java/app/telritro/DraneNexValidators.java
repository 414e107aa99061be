package app.telritro;

/**
 * The shared provider of the plans' model validator, which the camera validator's provider reads;
 * each get() builds a new validator.
 */
public final class DraneNexValidators {
    private DraneNexValidators() {
    }

    public static final dagger.internal.Provider<DraneNexModelValidator> provider = DraneNexModelValidator::new;
}
