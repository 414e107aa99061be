/*
 * Mat4 whose constructor loads the identity matrix's values, so a new instance starts as the
 * identity.
 */
package app.geometry2;

import java.util.ArrayList;

public final class DataListView extends Mat4 {
  public DataListView() {
    Mat4 current = new Mat4();
    setValues((ArrayList) Mat4.Companion.fromList(Mat4.Companion.getIDENTITY()).getValues());
  }
}
