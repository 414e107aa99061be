/*
 * A Function0 that either calls onDone or hands a scroll step to D_2.p, depending on whether j()
 * of the value held in state.d.f already equals index - 1. The type field only picks which scroll
 * class gets built.
 */
package app.pager2;

import S.b_2;

import c9.A_2;
import c9.D_2;
import c9.P_2;

import h9.n_2;

import j9.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.m0_2;

public final class RetryAction implements Function0 {
        public final int type;
        public final b_2 state;
        public final A_2 scope;
        public final int index;
        public final Function0 onDone;

        public RetryAction(b_2 state, int index, Function0 onDone, A_2 scope, int type) {
            this.type = type;
            this.state = state;
            this.index = index;
            this.onDone = onDone;
            this.scope = scope;
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {

            switch (this.type) {
                case 0:
                    b_2 state = this.state;
                    int index = this.index;

                    // Already on the page just before the target: finish, otherwise scroll there
                    if (((m0_2) state.d.f).j() == index - 1) {
                        // Example: with index 4, j() == 3 calls onDone and any other value takes
                        // the scroll branch; with index 0, only j() == -1 calls onDone.
                        this.onDone.invoke();
                    } else {
                        e_2 dispatcher = P_2.a;
                        // Type 0 builds ScrollToNextPageSecond from the same state and index;
                        // scope, n_2.a, null and the int 2 are passed along unchanged.
                        D_2
                                .p(this.scope, n_2.a, null, new ScrollToNextPageSecond(state, index, null), 2);
                    }
                    return Unit.INSTANCE;

                default:
                    // Any type other than 0 repeats the same check but builds ScrollToNextPage
                    // instead.
                    b_2 state2 = this.state;
                    int index2 = this.index;
                    if (((m0_2) state2.d.f).j() == index2 - 1) {
                        this.onDone.invoke();
                    } else {
                        e_2 dispatcher2 = P_2.a;
                        D_2
                                .p(this.scope, n_2.a, null, new ScrollToNextPage(state2, index2, null), 2);
                    }
                    return Unit.INSTANCE;
            }
        }
    }
