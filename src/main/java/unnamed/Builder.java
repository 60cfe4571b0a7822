package unnamed;

/**
 * The text and layout helpers (localized appends, grouped labels, wrapped callbacks) under the
 * name that screens and codecs use; the helpers themselves are those of GameUtils2.
 */
public abstract class Builder extends GameUtils2 {
}
