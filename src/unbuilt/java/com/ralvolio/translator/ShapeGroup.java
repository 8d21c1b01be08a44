/*
 * Named, possibly hidden list of content factories. createContent wraps the group for a layer in a
 * ContentGroup, and toString lists its items.
 */
package com.ralvolio.translator;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final String name;
    public final List<ContentFactory> items;

    public ShapeGroup(String name, boolean hidden, List items) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException when items is null.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + '}';
    }

    public final boolean hidden;

    @Override
    public final Content createContent(Layer layer, Animation2 animation2) {
        return new ContentGroup(layer, animation2, this);
    }
}
