/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.ralvolio.translator;

final public class EmptyConfig {
}
