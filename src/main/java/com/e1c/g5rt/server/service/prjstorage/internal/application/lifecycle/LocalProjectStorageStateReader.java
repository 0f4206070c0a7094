/*
 * Finds an application's storage data state by comparing the version stored in its database with
 * the runtime's current storage version. Missing settings, or a LocalProjectStorageException while
 * reading, give LOADING_ERROR with a logged warning instead of an exception.
 */
package com.e1c.g5rt.server.service.prjstorage.internal.application.lifecycle;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.app.manager.domain.application.ApplicationDataState;
import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.app.manager.lifecycle.spi.IServiceDataStateReader;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.prjstorage.local.LocalProjectStorageException;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Project.LocalProjectStorageStateReader")
class LocalProjectStorageStateReader implements IServiceDataStateReader
{
    /**
     * The logger takes the name of the runtime class of this instance.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    private @Autowired LocalProjectStorageVersions versions;
    private @Autowired ApplicationRegistry applications;

    @Nonnull
    @Override
    public ApplicationDataState readDataState(G5ApplicationId applicationId)
    {
        Optional<ApplicationSettings> appOpt = applications.getApplicationRepository().findSettings(applicationId);
        if (appOpt.isEmpty())
        {
            log.warn(IMessageList.Messages.appNotFoundCannotReadState(applicationId));
            return ApplicationDataState.LOADING_ERROR;
        }

        try
        {
            String dbConnString = appOpt.get().database().connectionString();
            // Example: current 5 and stored 5 give UP_TO_DATE, stored 3 gives NEEDS_CONVERSION,
            // and stored 7, newer than the runtime, gives UNSUPPORTED_FORMAT.
            int rtVersion = versions.getCurrentVersion();
            int dbVersion = versions.getStorageVersion(dbConnString);

            if (dbVersion == rtVersion)
                return ApplicationDataState.UP_TO_DATE;

            if (dbVersion < rtVersion)
                return ApplicationDataState.NEEDS_CONVERSION;

            return ApplicationDataState.UNSUPPORTED_FORMAT;
        }
        catch (LocalProjectStorageException e)
        {
            log.warn(IMessageList.Messages.stateReadErrorCannotReadState(applicationId), e);
            return ApplicationDataState.LOADING_ERROR;
        }
    }
}
