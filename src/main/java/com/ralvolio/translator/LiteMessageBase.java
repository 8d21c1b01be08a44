/*
 * Empty final subclass of Node; it adds no state or behavior.
 */
package com.ralvolio.translator;

public final class LiteMessageBase extends Node {
}
