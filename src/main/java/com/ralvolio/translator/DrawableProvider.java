/*
 * Creates a Drawable from a grid divider and a cell; each implementation chooses what it draws.
 */
package com.ralvolio.translator;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable createDrawable(GridDivider column, Cell cell);
}
