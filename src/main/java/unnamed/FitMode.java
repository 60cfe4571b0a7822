/*
 * Names ten fit modes; the text renderer takes two per draw call.
 */
package unnamed;

public enum FitMode {
  NATURAL,
  NATURAL_OPPOSITE,
  NATFILL,
  NATFILL_OPPOSITE,
  POPULAR,
  POPULAR_OPPOSITE,
  POPFILL,
  POPFILL_OPPOSITE,
  ALLFILL,
  CENTRED;

  static {
    values();
  }

  private FitMode() {
  }
}
