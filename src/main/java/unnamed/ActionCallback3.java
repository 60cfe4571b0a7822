/*
 * Cancel and update callbacks; each receives an ErrorCallback, and update also receives a
 * TextValue2.
 */
package unnamed;

public interface ActionCallback3 {
  void onCancel(ErrorCallback onErrorCallback);

  void onUpdate(ErrorCallback onErrorCallback, TextValue2 value);
}
