/*
 * Holder for one node: component, index, replaceable policy, enter and exit specs, progress from
 * E.d_2.a(0.0f), an EmptyState and a job. Only job, policy and stage, which starts at 3, can be
 * reassigned.
 */
package app.layout;

import E.c0_2;

import c9.B0_2;

import app.textfield.q1_2;

public final class LayoutNode {
    public B0_2 job;
    public final AppComponent mode;
    public final int index;
    public q1_2 policy;
    public final c0_2 enterSpec;
    public final c0_2 exitSpec;
    public final E.c_2 progress;
    public final EmptyState state;
    public int stage = 3;

    public LayoutNode(AppComponent appComponent, int index, q1_2 policy, c0_2 enterSpec, c0_2 exitSpec) {
        this.mode = appComponent;
        this.index = index;
        this.policy = policy;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.progress = E.d_2.a(0.0f);
        this.state = new EmptyState();
    }
}
