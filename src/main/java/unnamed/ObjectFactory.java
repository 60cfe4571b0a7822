/*
 * Supplies new objects for libGDX pools and array containers. As an ArraySupplier it returns an
 * array whose element type is chosen by kind. As a PoolSupplier it returns a fresh Net.HttpRequest
 * whatever the kind. The static helpers each throw an exception built from their arguments.
 */
package unnamed;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.graphics.g3d.particles.ParallelArray;
import com.badlogic.gdx.graphics.g3d.particles.ParticleChannels;
import com.badlogic.gdx.graphics.g3d.particles.ParticleController;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffect;
import com.badlogic.gdx.graphics.g3d.particles.batches.PointSpriteParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.influencers.ParticleControllerInfluencer;
import com.badlogic.gdx.graphics.g3d.particles.influencers.RegionInfluencer;
import com.badlogic.gdx.utils.ArraySupplier;
import com.badlogic.gdx.utils.DefaultPool;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.particles.influencers.Influencer;
import com.badlogic.gdx.graphics.g3d.particles.renderers.PointSpriteControllerRenderData;
import com.badlogic.gdx.math.Matrix4;

public final class ObjectFactory
implements ArraySupplier, DefaultPool.PoolSupplier {

	public final byte kind;

	public ObjectFactory(byte kind) {
		this.kind = kind;
	}

	@Override
	public Object get(int capacity) {
		// Kind 1 with capacity 16 gives new Matrix4[16], and kinds 4 to 9 and 12 to 19 all give
		// float arrays. Kinds 23, 25, 26 and 27 and any other unlisted value fall to the default,
		// which yields the same AspectTextureRegion array as 28. A negative capacity throws
		// NegativeArraySizeException.
		switch (this.kind) {
		case 0: return new Node[capacity];
		case 1: return new Matrix4[capacity];
		case 2: return new VertexAttribute[capacity];
		case 3: return new ParallelArray.Channel[capacity];
		case 4: return new float[capacity];
		case 5: return new float[capacity];
		case 6: return new float[capacity];
		case 7: return new float[capacity];
		case 8: return new float[capacity];
		case 9: return new float[capacity];
		case 10: return new ModelInstance[capacity];
		case 11: return new ParticleController[capacity];
		case 12: return new float[capacity];
		case 13: return new float[capacity];
		case 14: return new float[capacity];
		case 15: return new float[capacity];
		case 16: return new float[capacity];
		case 17: return new float[capacity];
		case 18: return new float[capacity];
		case 19: return new float[capacity];
		case 20: return new Influencer[capacity];
		case 21: return new ParticleController[capacity];
		case 22: return new ParticleController[capacity];
		case 24: return new PointSpriteControllerRenderData[capacity];
		case 28: return new RegionInfluencer.AspectTextureRegion[capacity];
			default: return new RegionInfluencer.AspectTextureRegion[capacity];
		}
	}

	@Override
	public Object get() {
		// Every call returns a new request, and kind is not read.
		return new Net.HttpRequest();
	}
	
	/**
	 * The message is msg followed by the capacity and a period; for example, fail(3, "Bad size: ")
	 * throws with "Bad size: 3.".
	 */
	public static void fail(int capacity, String msg) {
		throw new IllegalArgumentException(new StringBuilder(msg).append(capacity).append('.').toString());
	}
	
	public static void failRuntime(String m, Throwable t) {
		throw new RuntimeException(m, t);
	}
	
	public static void failGdx(String m, Throwable t) {
		throw new GdxRuntimeException(m, t);
	}
}
