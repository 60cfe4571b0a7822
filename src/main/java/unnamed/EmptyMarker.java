/*
 * Stateless serializable marker; INSTANCE offers one shared object to use.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyMarker implements Serializable
{
    public EmptyMarker() {
        super();
    }
    
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
