/*
 * Singly linked list node holding a string key, an object value and the next entry.
 */
package com.ralvolio.translator;

import javax.annotation.CheckForNull;

public final class LinkedEntry {
    @CheckForNull
    public String key;
    @CheckForNull
    public Object value;
    /** 指向链表的下一个条目，末尾为 null */
    @CheckForNull
    public LinkedEntry next;
}
