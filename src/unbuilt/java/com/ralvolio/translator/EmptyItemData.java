/*
 * Placeholder item data: an empty title and, on each call, a new list of two empty strings.
 */
package com.ralvolio.translator;

import java.util.ArrayList;

public final class EmptyItemData extends BaseItemData {
    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final ArrayList getItems() {
        ArrayList list = new ArrayList();
        list.add("");
        list.add("");
        return list;
    }
}
