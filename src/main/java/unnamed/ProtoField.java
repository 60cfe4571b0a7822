/*
 * Annotation giving a field its numeric tag and optional integer encoding.
 */
package unnamed;

public @interface ProtoField {
    public int tag();

    public IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
