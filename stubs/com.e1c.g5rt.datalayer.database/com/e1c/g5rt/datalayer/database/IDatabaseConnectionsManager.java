package com.e1c.g5rt.datalayer.database;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the server's interface: opens connections to the databases; the server implements it.
 */
public interface IDatabaseConnectionsManager
{
    Connection openConnection(StringDatabaseConnectionInfo info) throws SQLException;
}
