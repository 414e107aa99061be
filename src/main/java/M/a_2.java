package M;

/** The failed null check of the merged lambdas (checkNotNull's message, as an IllegalStateException). */
public final class a_2 {

    private a_2() {
    }

    public static Void d(String message) {
        throw new IllegalStateException(message);
    }
}
