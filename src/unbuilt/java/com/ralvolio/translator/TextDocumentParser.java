/*
 * Reads one JSON object into a TextStyleSpec. Each field name is matched by its index in NAMES,
 * the matched value is read into a local that starts at a default, and unmatched fields are
 * skipped. The reader must be positioned at the start of the object, and the whole object,
 * including its closing brace, is consumed.
 */
package com.ralvolio.translator;

import java.io.IOException;

public final class TextDocumentParser implements ValueParser {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    public static final JsonReaderOptions.Options NAMES = JsonReaderOptions.Options.of("", "", "", "", "", "", "", "", "", "", "");

    @Override // com.ralvolio.translator.ValueParser
    public final Object parse(JsonReaderOptions jsonReaderOptions, float f) throws IOException {
        jsonReaderOptions.beginObject();
        String str = null;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        int i = 0;
        int i3 = 0;
        int i4 = 0;
        // Defaults apply to any field missing from the object: null strings, zero numbers, i2 = 3
        // and z = true.
        boolean z = true;
        int i2 = 3;
        String str2 = null;
        while (jsonReaderOptions.hasNext()) {
            switch (jsonReaderOptions.selectName(NAMES)) {
                case 0:
                    str = jsonReaderOptions.nextString();
                    break;
                case 1:
                    str2 = jsonReaderOptions.nextString();
                    break;
                case 2:
                    f2 = (float) jsonReaderOptions.nextDouble();
                    break;
                case 3:
                    int nextInt = jsonReaderOptions.nextInt();
                    // Values 0 to 2 are mapped through EnumOrdinals.ordinalsOf(3); any other
                    // value, such as 5 or -1, falls back to 3.
                    if (nextInt <= 2 && nextInt >= 0) {
                        i2 = EnumOrdinals.ordinalsOf(3)[nextInt];
                    } else {
                        i2 = 3;
                    }
                    break;
                case 4:
                    i = jsonReaderOptions.nextInt();
                    break;
                case 5:
                    f3 = (float) jsonReaderOptions.nextDouble();
                    break;
                case 6:
                    f5 = (float) jsonReaderOptions.nextDouble();
                    break;
                case 7:
                    // Cases 7 and 8 read through JsonValueParser.readInt rather than nextInt.
                    i3 = JsonValueParser.readInt(jsonReaderOptions);
                    break;
                case 8:
                    i4 = JsonValueParser.readInt(jsonReaderOptions);
                    break;
                case 9:
                    f6 = (float) jsonReaderOptions.nextDouble();
                    break;
                case 10:
                    z = jsonReaderOptions.nextBoolean();
                    break;
                default:
                    // An unmatched name and its value are both skipped, so the next loop pass
                    // starts at the next name.
                    jsonReaderOptions.skipName();
                    jsonReaderOptions.skipValue();
                    break;
            }
        }
        jsonReaderOptions.endObject();
        // The arguments follow a different order from the cases: i2 (case 3) comes before i (case
        // 4).
        return new TextStyleSpec(str, str2, f2, i2, i, f3, f5, i3, i4, f6, z);
    }
}
