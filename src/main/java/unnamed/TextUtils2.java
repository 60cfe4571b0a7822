package unnamed;

public abstract class TextUtils2 extends StringUtils {
}
