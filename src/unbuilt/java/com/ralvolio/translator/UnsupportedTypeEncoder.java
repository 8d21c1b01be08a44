/*
 * Fallback Encoder singleton that always throws TypeMismatchException naming the object's
 * canonical class name. For example, an Object gives "Couldn't find encoder for type
 * java.lang.Object". A null object fails with NullPointerException instead.
 */
package com.ralvolio.translator;

public final class UnsupportedTypeEncoder implements Encoder {
    public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

    @Override
    public void encode(Object object, Object writer) {
        ValueWriter valueWriter = (ValueWriter) writer;
        EncoderDefaults.Holder defaults = EncoderDefaults.INSTANCE;
        StringBuilder message = new StringBuilder("Couldn\'t find encoder for type ");
        message.append(object.getClass().getCanonicalName());
        throw new TypeMismatchException(message.toString());
    }
}
