package N;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation's Column measure policy (ColumnKt) under the name that the merged lambdas call it by. */
public final class x_2 {

    private x_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                                  Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
