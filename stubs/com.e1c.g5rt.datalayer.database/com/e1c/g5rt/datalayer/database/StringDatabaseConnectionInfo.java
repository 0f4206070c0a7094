package com.e1c.g5rt.datalayer.database;

/**
 * Stand-in for the server's connection info of a database named by its JDBC URL.
 */
public record StringDatabaseConnectionInfo(String connectionString)
{
}
