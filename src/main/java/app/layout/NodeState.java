/*
 * Keeps an owner, a tracker and a flag word built with m0_2(16). Each setter reads the word with
 * j(), clears its own bit, sets it again if the argument is true, and writes the result with k(),
 * leaving other bits unchanged. For example, 6 becomes 4 after setFlag2(false).
 */
package app.layout;

import app.events.EventChannel;

import G0.z_2;

import s0.m0_2;

public final class NodeState {
    public final EventChannel owner;
    public final z_2 tracker;
    public final m0_2 flags;

    public NodeState(EventChannel owner) {
        this.owner = owner;
        this.tracker =  new z_2();
        this.flags =  new m0_2(16);
    }


    public final void setFlag4(boolean flag) {
        m0_2 flags = this.flags;
        flags.k((flags.j() & ~4) | (flag ? 4 : 0));
    }

    public final void setFlag2(boolean flag) {
        m0_2 flags = this.flags;
        flags.k((flags.j() & ~2) | (flag ? 2 : 0));
    }
    public final void setFlag1(boolean flag) {
        m0_2 flags = this.flags;
        flags.k((flags.j() & ~1) | (flag ? 1 : 0));
    }
}
