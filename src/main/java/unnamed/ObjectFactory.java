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

public final class ObjectFactory
implements ArraySupplier, DefaultPool.PoolSupplier {

	public final byte kind;

	public ObjectFactory(byte kind) {
		this.kind = kind;
	}

	/**
	 * Each kind number picks an array factory. Kinds that are not listed, including 23 and 25 to
	 * 27, fall to the default case.
	 */
	@Override
	public Object get(int capacity) {
		switch (this.kind) {
		case 0: return NodePart.a(capacity);
		case 1: return NodePart.b(capacity);
		case 2: return ObjLoader.a(capacity);
		case 3: return ParallelArray.a(capacity);
		case 4: return ParticleChannels.k(capacity);
		case 5: return ParticleChannels.e(capacity);
		case 6: return ParticleChannels.o(capacity);
		case 7: return ParticleChannels.a(capacity);
		case 8: return ParticleChannels.f(capacity);
		case 9: return ParticleChannels.n(capacity);
		case 10: return ParticleChannels.g(capacity);
		case 11: return ParticleChannels.d(capacity);
		case 12: return ParticleChannels.p(capacity);
		case 13: return ParticleChannels.j(capacity);
		case 14: return ParticleChannels.b(capacity);
		case 15: return ParticleChannels.m(capacity);
		case 16: return ParticleChannels.l(capacity);
		case 17: return ParticleChannels.c(capacity);
		case 18: return ParticleChannels.i(capacity);
		case 19: return ParticleChannels.h(capacity);
		case 20: return ParticleController.a(capacity);
		case 21: return ParticleControllerInfluencer.a(capacity);
		case 22: return ParticleEffect.a(capacity);
		case 24: return PointSpriteParticleBatch.a(capacity);
		case 28: return RegionInfluencer.a(capacity);
			default: return RegionInfluencer.b(capacity);
		}
	}

	@Override
	public Object get() {
		return new Net.HttpRequest();
	}
	
	/**
	 * Always throws. The message ends with the capacity and a dot, for example "bad size 5.".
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
