/*
 * Singleton encoder for GlobalMetrics values. When the class loads, it builds a field descriptor
 * tagged 1 to 4.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class GlobalMetricsEncoder implements Encoder {

	public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();

	static {
		// Builds the descriptor from nested property builders: tag 1 is innermost and each
		// enclosing withTag adds 2, 3 and then 4.
		FieldDescriptors.build(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class,
				FieldTags.withTag(PropertyBuilder.of(ProtoTag.class, new ProtoTagValue(1)),
				2)), 3)), 4)));
	}

	@Override
	public final void encode(Object input, Object writer) throws IOException {
		// The casts require a GlobalMetrics input and a ValueWriter writer, or a
		// ClassCastException is thrown.
		GlobalMetrics temp = (GlobalMetrics) input;
		ValueWriter valueWriter = (ValueWriter) writer;
		throw null;
	}
}
