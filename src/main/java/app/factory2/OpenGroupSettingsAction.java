/*
 * Click callback that opens GroupSettingActivity for one group: it builds an explicit Intent from
 * the ComposeView's context, attaches the Group2 under the extra key "group", and starts it for a
 * result from the stored MyGroupsActivity.
 */
package app.factory2;

import android.content.Intent;

import androidx.compose.ui.platform.ComposeView;

import app.maps.model.Group2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;

/**
 * Starts group settings screen for a group.
 */
public final class OpenGroupSettingsAction implements Function0 {
    
    public final ComposeView composeView;
    public final Group2 item;
    public final MyGroupsActivity activity;

    public OpenGroupSettingsAction(ComposeView view, Group2 group, MyGroupsActivity myGroupsActivity) {
        super();
        this.composeView = view;
        this.item = group;
        this.activity = myGroupsActivity;
    }

    @Override
    public Object invoke() {
        // The Intent's context comes from the view, while the launch goes through the activity.
        Intent intent = new Intent(composeView.getContext(), GroupSettingActivity.class);
        intent.putExtra("group", item);
        // Request code 0 is the value MyGroupsActivity will see in its result callback for this
        // launch.
        activity.startActivityForResult(intent, 0);
        return Unit.INSTANCE;
    }
}
