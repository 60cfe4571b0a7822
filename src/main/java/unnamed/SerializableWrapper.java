/*
 * Makes a BaseWrapper that also implements java.io.Serializable, adding no members.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper extends BaseWrapper implements Serializable {
}
