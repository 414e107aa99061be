package L;

/**
 * Has no fields or methods, so equality falls back to object identity.
 */
public final class d_2 implements i_2 {
}
