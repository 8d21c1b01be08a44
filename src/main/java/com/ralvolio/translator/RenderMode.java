/*
 * Enumerates three rendering modes: automatic, hardware and software.
 */
package com.ralvolio.translator;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
