/*
 * Immutable list over the first length slots of a backing array. size, get, copyIntoArray and the
 * internal start and end all use length, so slots past it are ignored, and EMPTY wraps a
 * zero-length array.
 */
package com.ralvolio.translator;

public final class RegularImmutableList extends ImmutableList2{
  public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

  public final transient Object[] elements;

  public final transient int length;

  @Override
  public int internalArrayStart() {
    return 0;
  }

  @Override
  public int internalArrayEnd() {
    return length;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public Object get(int index) {
    // The index must lie in 0..length-1; the getClass call then throws NullPointerException for a
    // null slot instead of returning null.
    LogUtils.checkElementIndex(index, length);
    Object obj = this.elements[index];
    obj.getClass();
    return obj;
  }

  public RegularImmutableList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public int copyIntoArray(Object[] dst) {
    Object[] objs = this.elements;
    int len = this.length;
    // dst needs room for length elements from index 0, or arraycopy throws
    // IndexOutOfBoundsException. Example: length 3 copies elements[0..2] and returns 3.
    System.arraycopy(objs, 0, dst, 0, len);
    return len;
  }

  @Override
  public Object[] getElements() {
    // Returns the backing array itself, which may be longer than length, so reads must stop at
    // internalArrayEnd.
    return this.elements;
  }
}
