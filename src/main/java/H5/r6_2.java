package H5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Compose UI's colorResource under the name that the merged lambdas call it by; the colour comes packed in a long. */
public final class r6_2 {

    private r6_2() {
    }

    public static long a(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
