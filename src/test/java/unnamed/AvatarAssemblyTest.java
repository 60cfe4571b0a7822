package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** An avatar's assembly of part layers and its preview; the hex keys and host addresses of the part's codecs. */
public class AvatarAssemblyTest {
	private static AssemblyPart layer(int level, int images, int size, ColorFilter... colors) {
		AssemblyPart part = new AssemblyPart();
		part.category = SmallInt.valueOf(level);
		part.images = new ImageResource[images];
		for (int i = 0; i < images; i++)
			part.images[i] = ImageResource.wrapBitmap(BitmapBase.create(size, size - 2), ImageFilter.INT_SMOOTH);
		part.colors = colors.length == 0 ? null : colors;
		return part;
	}

	/** The built avatar (AvatarBuildTask): layers stack by level, and the preview has one layer per part of the type. */
	@Test
	public void layersStackByLevelAndThePreviewHoldsOneLayerPerPart() {
		Assembly avatar = new Assembly();
		avatar.type = AvatarType.HEAD;
		avatar.layers = new ObjectList(4, 0);
		AssemblyPart head = layer(100, 2, 8, ColorFilter.NONE, new HsbaFilter(new ColorDelta(0.5f, 0, 0)));
		AssemblyPart hair = layer(1000, 1, 8);
		hair.visible = true;
		avatar.addLayer(head);
		avatar.addLayer(hair);
		assertSame(hair, avatar.getLayer(0));
		AvatarPart headPart = AvatarType.HEAD.partForLevel(head.category);
		assertEquals(4, avatar.variantCount(AvatarType.HEAD, headPart));
		assertFalse(avatar.hasDefault(AvatarType.HEAD, headPart));
		RefCountedTileLayer preview = avatar.buildRenderState(false);
		assertEquals(13, preview.layers.size);
		assertSame(head.images[0], preview.getLayer(0).layer);
		assertSame(ColorFilter.NONE, preview.getLayer(0).color);
		// the nose has no layer and the optional hair starts blank: blank frames of the avatar's size
		assertNull(preview.getLayer(1).color);
		assertNull(preview.getLayer(10).color);
		assertEquals(8, preview.getLayer(10).getWidth());
		assertEquals(6, preview.getLayer(10).getHeight());
		head.visible = true; // an optional head starts blank too, and the drawn avatar keeps its size
		RefCountedTileLayer blankHead = avatar.buildRenderState(false);
		assertNull(blankHead.getLayer(0).color);
		PictImage image = blankHead.createLayer();
		assertEquals(8, image.getCount());
		assertEquals(6, image.getIndex());
		try {
			avatar.addLayer(layer(300, 1, 9));
			fail();
		} catch (RuntimeException e) {
			assertEquals("Layers have different dimensions.", e.getMessage());
		}
	}

	/** Room salts ("sk_" + hex, as the room settings show and read them) and public key ids ("pk_" + hex). */
	@Test
	public void keysWriteAndReadAsLowerCaseHex() {
		String salt = "sk_00ff10ab7c3de4569b8a01f2c3d4e5f6";
		SecretKey key = SecretKey.fromBytes(HexEncoder.INSTANCE.decode(salt.substring(3)));
		assertEquals((byte) 0xff, key.bytes[1]);
		assertEquals(salt, key.toKeyString());
		PublicKeyId id = new PublicKeyId();
		id.keyBytes = new byte[] {(byte) 0xab, 1};
		assertEquals("pk_ab01", id.toString());
	}

	/** A server's address: IPv6 literals are bracketed before the port, other hosts are not. */
	@Test
	public void ipv6HostsAreBracketedBeforeThePort() {
		assertEquals("[::1]:8080", new HostPort("::1", 8080).address);
		assertEquals("[fe80::1:2%eth0]:1", new HostPort("fe80::1:2%eth0", 1).address);
		assertEquals("[1:2:3:4:5:6:7:8]:1", new HostPort("1:2:3:4:5:6:7:8", 1).address);
		for (String host : new String[] {"example.org", "10.0.0.1", "1::2::3", ":1:2", "1:2:3:4:5:6:7:8:9", "12345::1",
				"1:2:3:4:5:6:7::8", "fe80::1%", "1:2:"})
			assertEquals(host + ":1", new HostPort(host, 1).address);
	}
}
