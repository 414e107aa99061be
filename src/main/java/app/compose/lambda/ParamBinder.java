/*
 * Two-argument function that re-enters one of two SettingsScreenKt composable functions with
 * captured arguments: kind 0 calls SettingsContent and kind 1 calls SettingsScreen. The argument
 * order of the constructor, not a flag, picks the kind. The first invoke argument is cast to n_2
 * and the second is ignored; each call passes the captured Function1, KFunction and p0_2 scope
 * with a value from i_2.O.
 */
package app.compose.lambda;

import app.settings.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import s0.i_2;
import s0.n_2;
import s0.p0_2;

public final class ParamBinder implements Function2 {
    public final int kind;
    public final Function1 block;
    public final KFunction function;
    public final int mask;
    public final p0_2 scope;

    public ParamBinder(Function1 function1, KFunction kFunction, p0_2 scope, int i) {
        this.kind = 1;
        this.block = function1;
        this.function = kFunction;
        this.scope = scope;
        this.mask = i;
    }

    public ParamBinder(KFunction kFunction, p0_2 scope, Function1 function1, int i) {
        this.kind = 0;
        this.function = kFunction;
        this.scope = scope;
        this.block = function1;
        this.mask = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.block;
                KFunction kFunction = this.function;
                // mask | 1 forces bit 0 on before i_2.O is applied, so a mask of 6 becomes 7.
                int iO = i_2.O(this.mask | 1);
                SettingsScreenKt.SettingsContent(iO, function1, kFunction, (n_2) obj, this.scope);
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.block;
                KFunction kFunction2 = this.function;
                int iO2 = i_2.O(this.mask | 1);
                SettingsScreenKt.SettingsScreen(iO2, function12, kFunction2, (n_2) obj, this.scope);
                return Unit.INSTANCE;
        }
    }
}
