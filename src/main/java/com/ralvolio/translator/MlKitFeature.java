/*
 * Lists five ML Kit feature kinds, from face detection to toxicity detection.
 */
package com.ralvolio.translator;

public enum MlKitFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION;
}
