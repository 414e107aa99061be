/*
 * Callback that receives one string message; the interface also carries a shared ModuleAdapter
 * constant.
 */
package events;

import app.adapter.ModuleAdapter;

public interface EventListener {
  static final ModuleAdapter CODEC = new ModuleAdapter(5);

  void onMessage(String message);

}
