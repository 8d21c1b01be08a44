/*
 * Provides a single Encoder instance for SchemaMessage values written through a ValueWriter.
 * Loading the class also runs a static block that builds a FieldSchema from nested field
 * properties.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class MessageSchemaSerializer implements Encoder {

    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final MessageSchemaSerializer INSTANCE = new MessageSchemaSerializer();

    static {
        // Nests FieldProperties.of and TransitionAdapter.withTag calls, with ProtobufTag(1)
        // innermost and the numbers 2 through 12 applied outward, each level marked with
        // ProtobufAnnotation. This runs once, during class initialisation.
        FieldSchema.build(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class,
                TransitionAdapter.withTag(FieldProperties.of(ProtobufAnnotation.class, new ProtobufTag(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        // Both casts throw ClassCastException when the arguments are not a SchemaMessage and a
        // ValueWriter respectively.
        SchemaMessage message = (SchemaMessage) obj;
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}
