/*
 * Declares a named, typed action that runs through execute and exposes ordered parameters.
 */
package com.ralvolio.translator;

import java.util.LinkedHashMap;

public interface Command {
    void execute();

    String getType();

    String getName();

    LinkedHashMap getParams();
}
