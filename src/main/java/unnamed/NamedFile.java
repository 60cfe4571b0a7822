/*
 * File entry contract: name, extension, display name, path and directory flag, comparable with
 * other entries.
 */
package unnamed;

public interface NamedFile extends Comparable {
    String getName();

    String getExtension();

    String getDisplayName();

    String getPath();

    boolean isDirectory2();
}
