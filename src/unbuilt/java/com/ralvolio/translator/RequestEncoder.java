/*
 * Singleton encoder for RequestData values. When the class loads, it builds a field descriptor
 * tagged 1 to 3.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class RequestEncoder implements Encoder {

	public static final RequestEncoder INSTANCE = new RequestEncoder();

	static {
		FieldDescriptors.build(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class, new ProtoTagValue(1)),
				2)), 3)));
	}

	@Override
	public final void encode(Object input, Object output) throws IOException {
		// The casts require a RequestData input and a ValueWriter output, or a ClassCastException
		// is thrown.
		RequestData temp = (RequestData) input;
		ValueWriter valueWriter = (ValueWriter) output;
		throw null;
	}
}
