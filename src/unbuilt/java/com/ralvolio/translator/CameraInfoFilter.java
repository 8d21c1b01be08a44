/*
 * CameraX filter bound to one CameraInfoInternal: filter passes that info and the candidate list
 * to CameraSelectorFilters.filterByInfo, and the identifier comes from CameraFilterDefaults.
 */
package com.ralvolio.translator;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class CameraInfoFilter implements CameraFilter {
    public final CameraInfoInternal mCameraInfo;

    public CameraInfoFilter(CameraInfoInternal cameraInfoInternal) {
        this.mCameraInfo = cameraInfoInternal;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        // The stored camera info goes first and the incoming list second; the result is returned
        // unchanged.
        return CameraSelectorFilters.filterByInfo(this.mCameraInfo, list);
    }

    @Override // androidx.camera.core.CameraFilter
    public final Identifier getIdentifier() {
        return CameraFilterDefaults.getIdentifier(this);
    }
}
