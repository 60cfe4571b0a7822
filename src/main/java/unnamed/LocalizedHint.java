package unnamed;

public abstract class LocalizedHint extends LogSettings {
}
