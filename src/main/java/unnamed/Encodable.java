/*
 * Interface that adds no members to EncodableBase.
 */
package unnamed;

public interface Encodable extends EncodableBase {

}
