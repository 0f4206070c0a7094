package com.e1c.g5rt.prjstorage.local;

import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.datalayer.database.StringDatabaseConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the server's project storage: the table PROJECT_STORAGE in the application's database
 * holds one row, the version of the storage.
 */
public final class LocalProjectStorageSupport
{
    /**
     * The storage version this runtime writes.
     */
    public static int getCurrentStorageVersion()
    {
        return 3;
    }

    public static void initializeStorage(IG5DataLayer dataLayer, StringDatabaseConnectionInfo info)
    {
        try (Connection connection = DriverManager.getConnection(info.connectionString()))
        {
            connection.createStatement().execute("CREATE TABLE PROJECT_STORAGE (STORAGE_VERSION INT NOT NULL)");
            write(connection, "INSERT INTO PROJECT_STORAGE VALUES (?)");
        }
        catch (SQLException e)
        {
            throw new LocalProjectStorageException("Cannot create the project storage", e);
        }
    }

    /**
     * @throws LocalProjectStorageException if there is no storage or its database cannot be read
     */
    public static int readStorageVersion(IG5DataLayer dataLayer, IDatabaseConnectionsManager connectionsManager,
        StringDatabaseConnectionInfo info)
    {
        try (Connection connection = connectionsManager.openConnection(info);
            ResultSet version = connection.createStatement().executeQuery("SELECT STORAGE_VERSION FROM PROJECT_STORAGE"))
        {
            if (!version.next())
                throw new LocalProjectStorageException("The project storage holds no version", null);
            return version.getInt(1);
        }
        catch (SQLException e)
        {
            throw new LocalProjectStorageException("Cannot read the project storage", e);
        }
    }

    /**
     * Brings the version recorded in the storage up to the current one.
     */
    public static void convertStorage(IG5DataLayer dataLayer, IDatabaseConnectionsManager connectionsManager,
        StringDatabaseConnectionInfo info)
    {
        try (Connection connection = connectionsManager.openConnection(info))
        {
            if (write(connection, "UPDATE PROJECT_STORAGE SET STORAGE_VERSION = ?") == 0)
                throw new LocalProjectStorageException("The project storage holds no version", null);
        }
        catch (SQLException e)
        {
            throw new LocalProjectStorageException("Cannot convert the project storage", e);
        }
    }

    private static int write(Connection connection, String sql) throws SQLException
    {
        try (PreparedStatement statement = connection.prepareStatement(sql))
        {
            statement.setInt(1, getCurrentStorageVersion());
            return statement.executeUpdate();
        }
    }
}
