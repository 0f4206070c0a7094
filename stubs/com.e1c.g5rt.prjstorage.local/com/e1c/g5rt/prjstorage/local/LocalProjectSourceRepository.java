package com.e1c.g5rt.prjstorage.local;

import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5.runtime.core.prjsource.common.espi.ProjectSourceRepository;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.datalayer.database.StringDatabaseConnectionInfo;

/**
 * Stand-in for the server's repository of project sources kept in an application's database; it keeps
 * what it is bound to.
 */
public record LocalProjectSourceRepository(IG5DataLayer dataLayer, StringDatabaseConnectionInfo info,
    IDatabaseConnectionsManager connectionsManager) implements ProjectSourceRepository
{
}
