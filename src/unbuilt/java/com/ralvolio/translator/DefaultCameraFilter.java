/*
 * CameraX camera filter whose identifier is built from this instance and whose choice of cameras
 * is the list returned by CameraFilters.a.
 */
package com.ralvolio.translator;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class DefaultCameraFilter implements CameraFilter {
    @Override
    public final Identifier getIdentifier() {
        return IdentifierHelper.identifierOf(this);
    }

    @Override
    public final List filter(List cameras) {
        return CameraFilters.a(cameras);
    }
}
