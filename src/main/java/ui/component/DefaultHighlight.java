package ui.component;

public abstract class DefaultHighlight {
    /**
     * One instance, built at class load and shared by all callers.
     */
    public static final E.v_2 defaultHighlight = new E.v_2(.1f, .1f, 0.0f, 1.0f);
}
