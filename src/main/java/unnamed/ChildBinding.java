/*
 * A final render session that is also a Drawable2, adding nothing to its base.
 */
package unnamed;

public final class ChildBinding extends RenderSessionBase implements Drawable2 {

    public ChildBinding(ChainedSource client, SecretKey config, Drawable2 providedSource){
        super(client, config, providedSource);
    }

}
