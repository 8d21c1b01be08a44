/*
 * Describes a single operation that maps one input string to an output string.
 */
package com.ralvolio.translator;

public interface StringTransformer {
    String transform(String input);
}
