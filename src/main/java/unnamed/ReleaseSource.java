/*
 * Connection source and named file that can produce a copy of itself or a variant with another
 * path.
 */
package unnamed;

public interface ReleaseSource extends ConnectionSource, NamedFile {
	ReleaseSource copy();

	ReleaseSource withPath(String path);
}
