/*
 * Reads the main thread's id once at class load, and keeps -1 when looking it up throws an
 * Exception.
 */
package app.compose.wrappers;

import android.os.Looper;

public abstract class ThreadUtils
    {
    public static final long mainThreadId;

    static {
        long threadId;

        try {
            threadId = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            threadId = -1L;
        }

            mainThreadId = threadId;
        }
    }
