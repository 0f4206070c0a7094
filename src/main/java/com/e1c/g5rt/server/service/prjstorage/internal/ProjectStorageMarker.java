package com.e1c.g5rt.server.service.prjstorage.internal;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Marker interface of this package.
 */
@ParametersAreNonnullByDefault
interface ProjectStorageMarker
{

}
