/*
 * Supplies new objects to a DefaultPool: each supplier is fixed to one kind code when built, and
 * every get() call creates a new object of the type that code selects. Codes 0 to 26 give scene2d
 * actions, 28 gives a Rectangle, and any other code gives an empty Array. A static helper throws
 * an IllegalArgumentException built from a message and an object.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.AddAction;
import com.badlogic.gdx.scenes.scene2d.actions.AddListenerAction;
import com.badlogic.gdx.scenes.scene2d.actions.AfterAction;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.actions.LayoutAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveListenerAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.actions.TimeScaleAction;
import com.badlogic.gdx.scenes.scene2d.actions.TouchableAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DefaultPool;

public final class ActionPoolSupplier implements DefaultPool.PoolSupplier
{
    /**
     * Chooses the type get() returns, so one supplier always yields objects of a single type.
     */
    public final byte kind;

    public ActionPoolSupplier( final byte kind ) {
        this.kind = kind;
    }

    /**
     * Always throws. The message is msg followed by the string form of type, e.g. "bad kind: " and
     * 31 give "bad kind: 31".
     */
    public static void fail( final Object type, final String msg ) {
    	throw new IllegalArgumentException(new StringBuilder(msg).append(type).toString());
    }

	@Override
	public final Object get() {
        // Each case allocates a new instance and never reuses one. The codes have a gap: 27 is not
        // listed, so it, negative codes and codes above 28 all reach the fallback below.
        switch( kind ) {
    	case 0: return new AddAction();
    	case 1: return new ScaleByAction();
    	case 2: return new AddListenerAction();
    	case 3: return new ScaleToAction();
    	case 4: return new SequenceAction();
    	case 5: return new SizeByAction();
    	case 6: return new SizeToAction();
    	case 7: return new TimeScaleAction();
    	case 8: return new TouchableAction();
    	case 9: return new VisibleAction();
    	case 10: return new AfterAction();
    	case 11: return new MoveToAction();
    	case 12: return new AlphaAction();
    	case 13: return new ColorAction();
    	case 14: return new DelayAction();
    	case 15: return new FloatAction();
    	case 16: return new IntAction();
    	case 17: return new LayoutAction();
    	case 18: return new MoveByAction();
    	case 19: return new ParallelAction();
    	case 20: return new RemoveAction();
    	case 21: return new RemoveActorAction();
    	case 22: return new RemoveListenerAction();
    	case 23: return new RepeatAction();
    	case 24: return new RotateByAction();
    	case 25: return new RotateToAction();
    	case 26: return new RunnableAction();
    	case 28: return new Rectangle();
        }
		// Fallback for every code the switch does not handle. It returns an object instead of
		// failing, so a wrong kind code only shows up as an unexpected type in the pool.
		return new Array<>();
    }
}
