/*
 * Singleton encoder for LogEvent values. When the class loads, it builds a field descriptor from
 * nested property builders tagged 1 to 10.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class LogEventEncoder implements Encoder {

	public static final LogEventEncoder INSTANCE = new LogEventEncoder();

	static {
		// Tag 1 sits on the innermost builder, and each of the nine enclosing withTag calls adds
		// the next number, reading outward from 2 to 10.
		FieldDescriptors.build(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class, new ProtoTagValue(1)),
				2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
	}

	@Override
	public final void encode(Object input, Object use) throws IOException {
		// The casts require a LogEvent input and a ValueWriter in use, or a ClassCastException is
		// thrown.
		LogEvent temp = (LogEvent) input;
		ValueWriter valueWriter = (ValueWriter) use;
		throw null;
	}
}
