/*
 * Parses shape data for an animation composition from a JSON reader. parseKeyframes reads either
 * an array of path keyframes, which it then validates, or a single static value wrapped as one
 * keyframe. parseShapeData walks an object: the first selected name gives keyframes and the next
 * two give nested animatable shapes, while unknown names and expression strings are skipped. If
 * any expression was skipped it adds one warning to the composition. Keyframes win when present;
 * otherwise the two shapes, possibly null, form an EmptyShapeData.
 */
package com.ralvolio.translator;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatableShapeParser {
    public static final JsonReaderOptions.Options NAMES = JsonReaderOptions.Options.of("", "",
            "");

    public static KeyframeListWrapper parseKeyframes(JsonReader2 reader,
                                                     CompositionContext composition)
            throws IOException {
        // Raw list, so it can hold PathKeyframe entries or a plain Keyframe.
        final ArrayList keyframes = new ArrayList<>();
        // Token 1 is followed by beginArray, so it yields animated keyframes; any other token is
        // parsed as one value.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The peek() == 3 argument is evaluated before KeyframeParser.parse runs, so it
                // reflects the token at the start of each element.
                keyframes.add(new PathKeyframe(composition, KeyframeParser.parse(reader,
                        composition, PathUtils.getDisplayDensity(), Sha256Util.INSTANCE,
                        reader.peek() == 3, false)));
            }
            reader.endArray();
            // Validation runs only for the array case.
            KeyframeUtils.validate(keyframes);
        } else {
            keyframes.add(new Keyframe<>(JsonValueParser.parse(reader,
                    PathUtils.getDisplayDensity())));
        }
        return new KeyframeListWrapper(keyframes);
    }

    public static KeyframeSource parseShapeData(JsonReader2 reader,
                                                CompositionContext composition)
            throws IOException {
        reader.beginObject();
        KeyframeListWrapper pathValue = null;
        AnimatableShape symsInner = null,
                symsAsset = null;
        // Records whether any expression was skipped, so the warning is added once after the
        // object rather than once per field.
        boolean symsCollect = false;
        while (reader.peek() != 4) {
            final int symsId = reader.selectName(NAMES);
            switch (symsId) {
                case 0: {
                    pathValue = parseKeyframes(reader, composition);
                    break;
                }
                case 1: {
                    // A string value here is an expression, which is skipped
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        symsCollect = true;
                    } else {
                        symsInner = CryptoUtil.parseAnimatableShape(reader, composition, true);
                    }
                    break;
                }
                case 2: {
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        symsCollect = true;
                    } else {
                        symsAsset = CryptoUtil.parseAnimatableShape(reader, composition, true);
                    }
                    break;
                }
                default: {
                    // Unknown names are skipped together with their values, keeping the reader on
                    // the next name.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
        if (symsCollect) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // Parsed shapes are dropped when keyframes exist; if none of the three names appeared,
        // EmptyShapeData gets two nulls.
        if (pathValue != null) {
            return pathValue;
        }
        return new EmptyShapeData(symsInner, symsAsset);
    }
}
