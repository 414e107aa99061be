/*
 * Holds a label, a width, a height, an enabled flag and two int flag words, and on invoke hands
 * them with the composer argument to ComposeTextUtils.DrawText, then returns Unit.
 */
package app.compose;

import app.settings.ui.ComposeTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.i_2;
import s0.n_2;

// Re-runs the text composable with the captured arguments.
public final class ContentLambda implements Function2 {
  public final String label;
  public final boolean enabled;
  public final long width, height;
  public final int changedFlags, defaultFlags;

  public ContentLambda(String label, long width, long height, boolean enabled, int changedFlags, int defaultFlags) {
    this.label = label;
    this.width = width;
    this.height = height;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    n_2 composer = (n_2) o;
    ((Integer) o2).intValue();
    // The second invoke argument is unboxed and then ignored; the stored changedFlags, with its
    // lowest bit forced on, goes through i_2.O instead.
    int i = i_2.O(this.changedFlags | 1);
    boolean z = this.enabled;
    int i2 = this.defaultFlags;
    ComposeTextUtils.DrawText(this.label, this.width, this.height, z, composer, i, i2);
    return Unit.INSTANCE;
  }
}
