package app.choreo;

public final class Level2Holder {
    /**
     * Single reference, set once in the constructor and never replaced.
     */
    public final Level2FragmentChoreographer choreographer;

    public Level2Holder(final Level2FragmentChoreographer choreographer) {
        this.choreographer = choreographer;
    }
}
