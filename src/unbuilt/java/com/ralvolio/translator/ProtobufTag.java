/*
 * Value object for a protobuf field tag. Its equality, hash and text are based on the tag number
 * and the default integer encoding.
 */
package com.ralvolio.translator;

public final class ProtobufTag implements FieldTag {
    public final int tag;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) (FieldTag) obj;
        // Equality depends on the tag number alone, because both sides use the default encoding.
        if (this.tag == other.tag) {
            IntegerMode intEncoding = IntegerMode.DEFAULT;
            if (intEncoding.equals(intEncoding)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the tag and the default encoding's hash with fixed constants, so equal
        // tags hash alike.
        return (this.tag ^ 0xde0d66) + (IntegerMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    public ProtobufTag(int i) {
        this.tag = i;
    }

    @Override
    public final Class annotationType() {
        // Reports FieldTag as its annotation type, whatever the tag number.
        return FieldTag.class;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntegerMode.DEFAULT + ")";
    }
}
