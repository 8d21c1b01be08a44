/*
 * Singleton encoder for ClientInfo values. When the class loads, it builds a field descriptor from
 * nested property builders tagged 1 to 6.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder {

	public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

	static {
		// The innermost builder carries tag 1, and each enclosing withTag adds the next number, so
		// reading outward gives 2 through 6.
		FieldDescriptors.build(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class, new ProtoTagValue(1)),
				2)), 3)), 4)), 5)), 6)));
	}

	@Override
	public final void encode(Object input, Object envelope) throws IOException {
		// These casts set the types: input must be a ClientInfo and envelope must be a
		// ValueWriter, or a ClassCastException is thrown first.
		ClientInfo temp = (ClientInfo) input;
		ValueWriter valueWriter = (ValueWriter) envelope;
		throw null;
	}
}
