package c9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under the name that the merged code reads them by: a is Default. */
public final class P_2 {

    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private P_2() {
    }
}
