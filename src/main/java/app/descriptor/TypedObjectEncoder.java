/*
 * Narrows ObjectEncoder by fixing its context type to ObjectEncoderContext.
 */
package app.descriptor;

public interface TypedObjectEncoder<TDecodedFormat> extends ObjectEncoder<TDecodedFormat, ObjectEncoderContext> {
}
