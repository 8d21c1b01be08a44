/*
 * Serves three unrelated interface roles from one class: reading a JSON point scaled by a factor,
 * parsing a response body's text as a Short, and building an ML Kit model from a binding context.
 */
package com.ralvolio.translator;

import android.graphics.PointF;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The three shared instances are identical. What each one does depends only on which interface
 * method the caller uses.
 */
public final class PointParser implements ValueParser, Converter, ModuleProvider {
    public static final PointParser pointParser = new PointParser();
    public static final PointParser byteParser = new PointParser();
    public static final PointParser modelFactory = new PointParser();

    @Override
    public Object parse(JsonReaderOptions jsonReaderOptions, float scale) throws IOException {
        // Token codes 1 and 3 both go to JsonValueParser.jsonToPoint, code 7 reads two bare
        // doubles as x and y, and any other code throws.
        int y = jsonReaderOptions.peek();
        PointF b;
        if (y == 1) {
            b = JsonValueParser.jsonToPoint(jsonReaderOptions, scale);
        } else if (y == 3) {
            b = JsonValueParser.jsonToPoint(jsonReaderOptions, scale);
        } else if (y == 7) {
            // Both coordinates are multiplied by scale, e.g. 2.0 and 3.0 with scale 1.5 give (3.0,
            // 4.5).
            b = new PointF((float) jsonReaderOptions.nextDouble() * scale, (float) jsonReaderOptions.nextDouble() * scale);
            // Any values after the first two are skipped, so the reader is left past them.
            while (jsonReaderOptions.hasNext()) {
                jsonReaderOptions.skipValue();
            }
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(JsonTokens.describe(y)));
        }
        return b;
    }

    @Override
    public Object convert( final Object body) throws IOException {
        // Body text that is not a valid short makes Short.valueOf throw NumberFormatException.
        return Short.valueOf(((ResponseBody)body).string());
    }

    @Override
    public Object createModel(final BindingContext bindingContext) {
        MlKitContext mlKitContext = (MlKitContext) bindingContext.get(MlKitContext.class);
        return new MlKitModel();
    }
}
