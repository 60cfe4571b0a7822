package unnamed;

/**
 * Registers the encoder for a type; returns the registry so calls can be chained.
 */
public interface TypeRegistry {
    TypeRegistry register(Class type, Marker3 adapter);
}
