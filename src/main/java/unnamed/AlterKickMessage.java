/*
 * Resource holder that reports ALTER_KICK from toString and carries a target texture.
 */
package unnamed;

public final class AlterKickMessage extends ResourceHolder3 {
	@Override
	public String toString() { return "ALTER_KICK"; }
	
	public MapTexture target;
};
