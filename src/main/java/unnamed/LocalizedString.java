package unnamed;

public abstract class LocalizedString extends LogSettings {
}
