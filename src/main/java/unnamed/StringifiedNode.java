package unnamed;

/** A node whose string form is produced by its renderer. */
public final class StringifiedNode extends NamedValue {
  public final DecoWriter renderer;

  public StringifiedNode(DecoWriter renderer) {
    super(null, null);
    this.renderer = renderer;
  }

  @Override
  public final String toString() {
    DecoWriter renderer = this.renderer;
    // The writer starts with a capacity of 256 and grows if the rendered node is longer.
    CsvWriter writer = new CsvWriter(256);
    renderer.writeNode(writer, this);
    return writer.toString();
  }
}
