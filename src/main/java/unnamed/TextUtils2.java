package unnamed;

/** StringUtils under the name some callers use; only its static members are used through it. */
public abstract class TextUtils2 extends StringUtils {
}
