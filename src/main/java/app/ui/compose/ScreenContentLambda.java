/*
 * Stores its arguments in shared Object fields whose type depends on kind, and invoke casts them
 * back before making the call. Each constructor fixes kind and assigns the fields in its own
 * parameter order. The field names therefore do not describe every kind.
 */
package app.ui.compose;

import N.z0_2;

import app.settings.ui.InputFields;

import app.ui.ButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.textfield.X_2;
import app.textfield.a0_2;

/**
 * Restart lambda that re-invokes one of three composables with its captured arguments;
 * {@code kind} selects which one.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Shared slot: holds a String for kind 0, an I0.s_2 for kind 1 and an X_2 for kind 2.
     */
    public final Object tag;
    /**
     * Shared slot: holds a String for kinds 0 and 1 and an I0.s_2 for kind 2.
     */
    public final Object enabledHolder;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Holds a Function1 for kinds 0 and 2 and a Function0 for kind 1; invoke casts it to match.
     */
    public final Function onClick;
    /**
     * Change bitmask captured from the original call. invoke sets bit 0 and passes the result
     * through s0.i_2.O.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    /**
     * Holds a String, a z0_2 or an L.j_2 for kinds 0, 1 and 2 respectively.
     */
    public final Object state;

    public ScreenContentLambda(String enabledHolder, String tag, String state, boolean enabled, boolean visible, Function1 onClick, int changedFlags, int changedFlagsExtra) {
        this.kind = 0;
        this.enabledHolder = enabledHolder;
        this.tag = tag;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    public ScreenContentLambda(I0.s_2 tag, String enabledHolder, boolean enabled, boolean visible, z0_2 state, Function0 onClick, int changedFlags, int changedFlagsExtra) {
        this.kind = 1;
        this.tag = tag;
        this.enabledHolder = enabledHolder;
        this.enabled = enabled;
        this.visible = visible;
        this.state = state;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    public ScreenContentLambda(boolean enabled, Function1 onClick, I0.s_2 enabledHolder, boolean visible, X_2 tag, L.j_2 state, int changedFlags, int changedFlagsExtra) {
        this.kind = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.enabledHolder = enabledHolder;
        this.visible = visible;
        this.tag = tag;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        switch (this.kind) {
            case 0: {
                s0.n_2 composer = (s0.n_2) composerValue;
                ((Integer) changed).getClass();
                // changedFlags | 1 sets the lowest bit; for example, 6 (0b110) becomes 7 (0b111).
                InputFields.TextInputField((String) this.enabledHolder, (String) this.tag, (String) this.state, this.enabled, this.visible, (Function1) this.onClick, composer, s0.i_2.O(this.changedFlags | 1), this.changedFlagsExtra);
                return Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 composer = (s0.n_2) composerValue;
                ((Integer) changed).getClass();
                ButtonKt.PrimaryButton((I0.s_2) this.tag, (String) this.enabledHolder, this.enabled, this.visible, (z0_2) this.state, (Function0) this.onClick, composer, s0.i_2.O(this.changedFlags | 1), this.changedFlagsExtra);
                return Unit.INSTANCE;
            }
            // Runs for kind 2, the only other value any constructor sets.
            default: {
                s0.n_2 composer = (s0.n_2) composerValue;
                ((Integer) changed).getClass();
                a0_2.a(this.enabled, (Function1) this.onClick, (I0.s_2) this.enabledHolder, this.visible, (X_2) this.tag, (L.j_2) this.state, composer, s0.i_2.O(this.changedFlags | 1), this.changedFlagsExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
