/*
 * A thin bean over LocalProjectStorageSupport that gives the state reader the runtime's current
 * storage version and the version stored in an application's database. Its methods are
 * package-private, so only classes in this package can call them.
 */
package com.e1c.g5rt.server.service.prjstorage.internal.application.lifecycle;

import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.datalayer.database.StringDatabaseConnectionInfo;
import com.e1c.g5rt.prjstorage.local.LocalProjectStorageSupport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Project.LocalProjectStorageVersions")
public class LocalProjectStorageVersions
{
    private @Autowired IDatabaseConnectionsManager connectionsManager;
    private @Autowired IG5DataLayer dataLayer;

    int getCurrentVersion()
    {
        return LocalProjectStorageSupport.getCurrentStorageVersion();
    }

    int getStorageVersion(String connectionString)
    {
        // The raw string is wrapped as connection info on each call, and reading the version needs
        // the injected data layer and connection manager.
        var info = new StringDatabaseConnectionInfo(connectionString);
        return LocalProjectStorageSupport.readStorageVersion(dataLayer, connectionsManager, info);
    }
}
