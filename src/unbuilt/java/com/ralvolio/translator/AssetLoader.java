/*
 * Contract for loading an asset into a CallbackAdapter3, plus an empty marker interface.
 */
package com.ralvolio.translator;

import android.content.Context;

public interface AssetLoader {

    void loadAsset(final Context appContext, final CallbackAdapter3 adapter3);

    public interface Marker {


    }

}
