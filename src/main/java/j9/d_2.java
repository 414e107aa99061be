package j9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher under the name that the merged code reads it by. */
public final class d_2 {

    public static final CoroutineDispatcher d = Dispatchers.getIO();

    private d_2() {
    }
}
