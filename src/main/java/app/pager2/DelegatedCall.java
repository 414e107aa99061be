/*
 * Stores the five arguments for OnboardingScreensKt.drawItemCard as a Function2, so the card can
 * be drawn later from a composer; invoke replays them unchanged except for the last int.
 */
package app.pager2;

import app.camera.ui.OnboardingScreensKt;

import items.ItemDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.n_2;

public final class DelegatedCall implements Function2 {
        public final int type;
        public final ItemDescriptor owner;
        public final int index;
        public final boolean enabled;
        public final int flags;

        public DelegatedCall(int tag, ItemDescriptor item, int lineNumber, boolean enabled, int flags) {
            this.type = tag;
            this.owner = item;
            this.index = lineNumber;
            this.enabled = enabled;
            this.flags = flags;
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object composerArg, Object changedArg) {
            int type = this.type;
            ItemDescriptor item = this.owner;
            int lineNumber = this.index;
            boolean enabled = this.enabled;
            n_2 composer = (n_2) composerArg;

            ((Integer) changedArg).intValue();
            // changedArg is only cast and unboxed, so a null or non-Integer value throws; the
            // stored flags get their lowest bit set before i_2.O, e.g. 4 becomes 5.
            OnboardingScreensKt.drawItemCard(type, item, lineNumber, enabled, composer, s0.i_2.O(this.flags | 1));
            return Unit.INSTANCE;
        }
    }
