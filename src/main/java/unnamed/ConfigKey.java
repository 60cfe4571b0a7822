/*
 * Wraps a checked name in a new ConfigKey. A name is rejected if it contains char 10 (newline), is
 * empty or starts with a space, and create returns null if the error call returns.
 */
package unnamed;

public final class ConfigKey extends Marker {
  public String key;

  public static ConfigKey create(String name) {
    if (name.indexOf(10) >= 0 || name.length() == 0 || name.charAt(0) == ' ') {
      Errors.throwMessage("KEY cannot contain newline characters, be 0-length or start with space.");
      return null;
    }
    ConfigKey p = new ConfigKey();
    p.key = name;
    return p;
  }
}
