/*
 * Three priority levels whose declaration order gives ordinals DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package com.ralvolio.translator;

/**
 * 优先级
 **/
public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
