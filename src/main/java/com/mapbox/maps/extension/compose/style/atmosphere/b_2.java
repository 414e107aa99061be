/*
 * Callback for a Mapbox Expected result that keeps a name and a Value and, on run, passes them
 * with the delivered argument to one of three static handlers chosen by the kind in d.
 */
package com.mapbox.maps.extension.compose.style.atmosphere;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;

public final class b_2 implements Expected.Action {
    public final int d;
    public final String e;
    public final Value f;

    public b_2(String str, Value value, int kind) {
        this.d = kind;
        this.e = str;
        this.f = value;
    }

    @Override // com.mapbox.bindgen.Expected.Action
    public final void run(Object obj) {
        // Kinds 0 and 1 cast the argument to None and any other kind casts it to String, so a kind
        // that doesn't match the argument's type throws ClassCastException.
        switch (this.d) {
            case 0:
                AtmosphereStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.h(this.e, this.f, (None) obj);
                break;
            case 1:
                AtmosphereStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.c(this.e, this.f, (None) obj);
                break;
            default:
                AtmosphereStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.e(this.e, this.f, (String) obj);
                break;
        }
    }
}
