/*
 * Kotlin Function0 that reads one int from a StackFragment's arguments. Kind 0 reads
 * BUNDLE_STACK_INDEX, and any other kind reads BUNDLE_CONTAINER_ID.
 */
package app.choreo;

import kotlin.jvm.functions.Function0;

import dalritor.applink.app.home.choregrapher.StackFragment;

public final class StackArgumentReader implements Function0<Integer> {
    public final StackFragment fragment;
    public final int kind;

    public StackArgumentReader(final StackFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Integer invoke() {
        switch (this.kind) {
            case 0:
                // requireArguments() throws when the fragment has no arguments, and getInt yields
                // 0 for a missing key.
                return Integer.valueOf(this.fragment.requireArguments().getInt("BUNDLE_STACK_INDEX"));
            default:
                return Integer.valueOf(this.fragment.requireArguments().getInt("BUNDLE_CONTAINER_ID"));
        }
    }
}
