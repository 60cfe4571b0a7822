/*
 * Supplies arrays of the stored element type at the requested capacity through libGDX
 * ArrayReflection.newInstance.
 */
package unnamed;

import com.badlogic.gdx.graphics.g3d.particles.ParallelArray;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.ArraySupplier;
import com.badlogic.gdx.utils.Queue;
import com.badlogic.gdx.utils.reflect.ArrayReflection;

public final class LibraryArraySupplier implements ArraySupplier {

    public final byte kind;
    public final Class type;

    public LibraryArraySupplier(final Class type, final byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object get(final int capacity) {
        // Every kind, including values not listed, makes the same call, so kind does not change
        // the result.
        switch (this.kind) {
            case 0:
                return ArrayReflection.newInstance(this.type, capacity);

            case 1:
                return ArrayReflection.newInstance(this.type, capacity);

            case 2:
                return ArrayReflection.newInstance(this.type, capacity);

            case 3:
                return ArrayReflection.newInstance(this.type, capacity);

            default:
                return ArrayReflection.newInstance(this.type, capacity);

        }
    }

}
