/*
 * Each create call makes a new SettingsPanel2 over MarkupText.dictionary; kind is handed to
 * TypeProvider2.
 */
package unnamed;

public final class WorkerFactory extends TypeProvider2
{

  @Override
  public final DelegatingWrapper create(Context4 context)
  {
    return new SettingsPanel2(MarkupText.dictionary, null);
  }

  public WorkerFactory(byte kind)
  {
    super(kind);
  }
}
