/*
 * Sub-interface of Observer2 that adds no methods of its own.
 */
package com.ralvolio.translator;

public interface DerivedListener extends Observer2{
}
