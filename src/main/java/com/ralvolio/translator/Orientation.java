package com.ralvolio.translator;

/**
 * Vertical or horizontal orientation.
 */
public enum Orientation
{
    /**
     * Defines a vertical orientation.
     */
    VERTICAL,

    /**
     * Defines a horizontal orientation.
     */
    HORIZONTAL;

    /**
     * Enum constructors are always private; constants here carry no data.
     */
    private Orientation()
    {
    }

    /**
     * Gets a Boolean value indicating whether the orientation is vertical.
     *
     * @return true if this value is VERTICAL; otherwise false
     */
    public final boolean isVertical()
    {
        // Identity comparison suffices because each enum constant is a single instance.
        return (VERTICAL == this);
    }

    /**
     * Gets a Boolean value indicating whether the orientation is horizontal.
     *
     * @return true if this value is HORIZONTAL; otherwise false
     */
    public final boolean isHorizontal()
    {
        return (HORIZONTAL == this);
    }
}
