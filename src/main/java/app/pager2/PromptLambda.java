/*
 * Holds the arguments for one of two draw calls and replays them when invoked with a composer. The
 * s_2 constructor sets type 0, which goes to OnboardingScreensKt.showImage; the String constructor
 * sets type 1, which goes to UiComponents.TextLine.
 */
package app.pager2;

import app.camera.ui.OnboardingScreensKt;
import app.camera.ui.UiComponents;

import I0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.n_2;

public final class PromptLambda implements Function2 {
        public final int type;
        /**
         * Typed as Object because it holds the s_2 for type 0 and the String for type 1; invoke
         * casts it back according to type.
         */
        public final Object owner;
        public final boolean enabled;
        public final int index;
        public final int flags;

        public PromptLambda(s_2 modifier, int lineNumber, boolean enabled, int flags) {
            this.type = 0;
            this.owner = modifier;
            this.index = lineNumber;
            this.enabled = enabled;
            this.flags = flags;
        }

        public PromptLambda(String text, int index, int flags, boolean enabled) {
            this.type = 1;
            this.owner = text;
            this.enabled = enabled;
            this.index = index;
            this.flags = flags;
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object composerArg, Object changedArg) {
            int type = this.type;
            n_2 composer = (n_2) composerArg;
            ((Integer) changedArg).getClass();
            switch (type) {
                case 0: {
                    int flags = this.flags;
                    int lineNumber = this.index;
                    boolean enabled = this.enabled;
                    // Only the stored flags, ORed with 1, pass through i_2.O; index goes in as the
                    // first argument.
                    OnboardingScreensKt.showImage(lineNumber, s0.i_2.O(flags | 1), (s_2) this.owner, composer, enabled);
                    return Unit.INSTANCE;
                }

                default: {
                    String text = (String) this.owner;
                    boolean enabled = this.enabled;
                    int flags = this.flags;
                    // The roles swap here: index, not flags, is ORed with 1 and passed through
                    // i_2.O, while flags goes last unchanged; e.g. index 2 goes in as O(3).
                    UiComponents.TextLine(text, enabled, composer, s0.i_2.O(this.index | 1), flags);
                    return Unit.INSTANCE;
                }
            }
        }
    }
