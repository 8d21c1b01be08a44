package com.ralvolio.translator;

/**
 * Ids of the bindable properties, as the data-binding compiler generates them. The app's layouts
 * declare no variables, so only _all, which stands for every property, is here.
 */
public class BR {
    public static final int _all = 0;
}
