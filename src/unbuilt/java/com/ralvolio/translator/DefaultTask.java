/*
 * Declares a final subclass of ModelBase that adds no fields or methods.
 */
package com.ralvolio.translator;

public final class DefaultTask extends ModelBase {
}
