package unnamed;

/**
 * The palette a map renderer holds (MapRenderer.palette). Nothing sets it or reads a member of it yet; the type only lets the field be declared.
 */
public interface MapPalette {
}
