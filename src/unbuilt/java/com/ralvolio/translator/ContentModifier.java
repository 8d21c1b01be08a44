/*
 * Content subtype whose modify method takes a ModifiedContent and returns one.
 */
package com.ralvolio.translator;

public interface ContentModifier extends Content {
    ModifiedContent modify(ModifiedContent modifiedContent);
}
