/*
 * OverlayHost whose close sends one Unit into a channel created with the object, so a collector of
 * that channel is notified of each close request.
 */
package app.ui7;

import app.camera.ui.MarkerDisplayHelper;
import app.channelflow.ChannelFlow;
import app.textmenu.OverlayHost;

import kotlin.Unit;

public final class ChannelCloseable implements OverlayHost {
    public final ChannelFlow channel;

    public ChannelCloseable() {
        this.channel = MarkerDisplayHelper.createChannel(0, 7, null);
    }

    @Override // app.textmenu.OverlayHost
    public final void close() {
        this.channel.send(Unit.INSTANCE);
    }
}
