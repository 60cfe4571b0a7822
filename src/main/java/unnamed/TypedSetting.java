/*
 * An abstract ReferenceBase that only forwards its five constructor arguments.
 */
package unnamed;

public abstract class TypedSetting extends ReferenceBase {
	public TypedSetting(int mem, Object obj, Class owner, String fieldName, String fullName) {
		super(mem, obj, owner, fieldName, fullName);
	}
}
