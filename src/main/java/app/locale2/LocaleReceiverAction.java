/*
 * Function0 pair that attaches and detaches the owner's Refresher as a broadcast receiver on a
 * BaseActivity. Kind 0 registers it for locale-change broadcasts; any other kind unregisters it.
 * Both actions act on the same Refresher instance, so the registering action has to run before the
 * unregistering one.
 */
package app.locale2;

import app.base.BaseActivity;
import app.receiver.Refresher;

import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocaleReceiverAction implements Function0 {
    public final int kind;
    public final BaseActivity context;
    public final DateTimeController owner;

    public LocaleReceiverAction(DateTimeController dateTimeController, BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.owner = dateTimeController;
        this.context = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DateTimeController dateTimeController = this.owner;
                // Fails with a NullPointerException here if the owner is null, before any receiver
                // is registered.
                dateTimeController.getClass();
                IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
                Refresher refresher = dateTimeController.refresher;
                BaseActivity baseActivity = this.context;
                // Registers only for the locale-change action, so the Refresher is called when the
                // device language changes.
                baseActivity.registerReceiver(refresher, intentFilter);
                return Unit.INSTANCE;
            default:
                Refresher refresher2 = this.owner.refresher;
                BaseActivity baseActivity2 = this.context;
                // Android throws IllegalArgumentException if this receiver was never registered on
                // this activity, so this branch relies on kind 0 having run first.
                baseActivity2.unregisterReceiver(refresher2);
                return Unit.INSTANCE;
        }
    }
}
