/*
 * Reads one JSON transform description into an AnimatableTransform of nine animatable properties.
 * Keys are matched by their index in LAYER_KEYS; index 0 is a nested object searched with
 * SHAPE_KEYS, and unmatched names are skipped along with their values. The reader may start on an
 * object or already inside one, and it closes only an object it opened itself. After parsing,
 * properties that are static and hold a default value are set to null before being passed on.
 */
package com.ralvolio.translator;

import java.io.IOException;
import java.util.List;

public final class LayerParser {
  public static final JsonReaderOptions.Options LAYER_KEYS = JsonReaderOptions.Options.of("", "", "", "", "", "", "", "", "", "");
  public static final JsonReaderOptions.Options SHAPE_KEYS = JsonReaderOptions.Options.of("");

  public static AnimatableTransform parseLayer(JsonReader2 jsonReader, CompositionContext composition) throws IOException {
    // token 3 opens an object
    boolean isInsideContainer = jsonReader.peek() == 3;
    // When no object starts here, the fields are read at the current level, and endObject is
    // skipped below to match.
    if (isInsideContainer) {
      jsonReader.beginObject();
    }

    AnimatableShape textProperties = null;
    ListMapper textPathOptions = null;
    KeyframeSource viewBox = null;
    KeyframeListWrapper position = null;
    AnimatableScale size = null;
    AnimatableShape lineHeight = null;
    AnimatableShape baselineShift = null;
    AnimatableShape strokeProperties = null;
    AnimatableShape dashProperties = null;

    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(LAYER_KEYS)) {
        case 0:
          jsonReader.beginObject();
          // Only the first key of SHAPE_KEYS is read into position; any other entry in the nested
          // object is skipped.
          while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(SHAPE_KEYS)) {
              case 0:
                position = AnimatableShapeParser.parseKeyframes(jsonReader, composition);
                break;
              default:
                jsonReader.skipName();
                jsonReader.skipValue();
            }
          }
          jsonReader.endObject();
          break;
        case 1:
          viewBox = AnimatableShapeParser.parseShapeData(jsonReader, composition);
          break;
        case 2:
          textPathOptions = new ListMapper(
              KeyframeUtils.parse(jsonReader, composition, 1f, ValueConverter.INSTANCE, false));
          break;
        case 3:
          // Records a warning, then falls through so the value is still parsed as in case 4.
          composition.addWarning("Lottie doesn't support 3D layers.");
          // falls through
        case 4:
          textProperties = CryptoUtil.parseAnimatableShape(jsonReader, composition, false);

          List<Keyframe<Float>> keyframes = textProperties.keyframes;
          // Guarantees a first keyframe: an empty list gets one built from zeros and the
          // composition frame rate, and a first keyframe with a null startValue is replaced the
          // same way.
          if (keyframes.isEmpty()) {
            keyframes.add(
                new Keyframe<>(composition, 0f, 0f, null, 0f, composition.frameRate));
          } else if (keyframes.get(0).startValue == null) {
            keyframes
                .set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.frameRate));
          }
          break;
        case 5:
          size = CryptoUtil.parseAnimatableScale(jsonReader, composition);
          break;
        case 6:
          lineHeight = CryptoUtil.parseAnimatableShape(jsonReader, composition, false);
          break;
        case 7:
          baselineShift = CryptoUtil.parseAnimatableShape(jsonReader, composition, false);
          break;
        case 8:
          strokeProperties = CryptoUtil.parseAnimatableShape(jsonReader, composition, false);
          break;
        case 9:
          dashProperties = CryptoUtil.parseAnimatableShape(jsonReader, composition, false);
          break;
        default:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }
    if (isInsideContainer) {
      jsonReader.endObject();
    }


    // Drops position when it never changes and starts at (0, 0).
    if (position != null && position.isStatic() && position.keyframes.get(0).startValue.equals(0f, 0f)) {
      position = null;
    }

    // EmptyShapeData is kept even when it is static at (0, 0).
    if (viewBox != null
            && !(viewBox instanceof EmptyShapeData)
            && viewBox.isStatic()
            && viewBox.getKeyframes().get(0).startValue.equals(0f, 0f)) {
      viewBox = null;
    }



    if (textProperties != null
            && textProperties.isStatic()
            && textProperties.keyframes.get(0).startValue.floatValue() == 0f) {
      textProperties = null;
    }

    // A static textPathOptions at (1, 1) is dropped.
    if (textPathOptions != null && textPathOptions.isStatic()) {
      PointValue startValue = textPathOptions.keyframes.get(0).startValue;
      if (startValue.x == 1f && startValue.y == 1f) {
        textPathOptions = null;
      }
    }

    // Static zero stroke and dash values are dropped like textProperties; size, lineHeight and
    // baselineShift are always kept.
    if (strokeProperties != null
        && strokeProperties.isStatic()
        && strokeProperties.keyframes.get(0).startValue.floatValue() == 0f) {
      strokeProperties = null;
    }

    if (dashProperties != null
        && dashProperties.isStatic()
        && dashProperties.keyframes.get(0).startValue.floatValue() == 0f) {
      dashProperties = null;
    }

    // Argument order differs from the declaration order above: textPathOptions comes before
    // textProperties.
    return new AnimatableTransform(
            position, viewBox, textPathOptions, textProperties, size, lineHeight, baselineShift, strokeProperties, dashProperties);
  }
}
