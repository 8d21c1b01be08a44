/*
 * Declares a single method that turns a CreateParams into a ResourceFactory.
 */
package com.ralvolio.translator;

public interface ItemFactory {
    ResourceFactory create(CreateParams params);
}
