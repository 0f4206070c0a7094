/*
 * Supplies an application's project source repository as a local repository backed by the
 * application's database. The application's stored settings give the connection string, which is
 * wrapped as connection info and passed, with the injected data layer and connection manager, into
 * the new repository. If the registry has no settings for the id, creation throws an
 * IllegalStateException instead of returning a repository.
 */
package com.e1c.g5rt.server.service.prjstorage.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5.runtime.core.prjsource.common.espi.ProjectSourceRepository;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.datalayer.database.StringDatabaseConnectionInfo;
import com.e1c.g5rt.prjstorage.local.LocalProjectSourceRepository;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;
import com.e1c.g5rt.server.service.shared.AbstractApplicationProvider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring registers this class as a bean under an explicit name, and the container fills the
 * private fields below.
 */
@Component("Project.ProjectSourceFilesRepositoryProvider")
final class ProjectSourceFilesRepositoryProvider extends AbstractApplicationProvider<ProjectSourceRepository>
{
    private @Autowired IG5DataLayer m_DataLayer;
    private @Autowired ApplicationRegistry m_Applications;
    private @Autowired IDatabaseConnectionsManager m_ConnectionManager;

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    protected ProjectSourceRepository createRepository(G5ApplicationId applicationId)
    {
        // An empty settings lookup throws, so no repository is ever built without a connection
        // string.
        StringDatabaseConnectionInfo connInfo = m_Applications.getApplicationRepository()
            .findSettings(applicationId)
            .map(applicationSettings -> new StringDatabaseConnectionInfo(
                    applicationSettings.database().connectionString()))
            .orElseThrow(() -> new IllegalStateException("Cannot find application " + applicationId + " settings"));

        // A new repository is built on each call to this override.
        return new LocalProjectSourceRepository(m_DataLayer, connInfo, m_ConnectionManager);
    }
}
