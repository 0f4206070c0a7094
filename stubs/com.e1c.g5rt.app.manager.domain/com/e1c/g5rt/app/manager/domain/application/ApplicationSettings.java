package com.e1c.g5rt.app.manager.domain.application;

/**
 * Stand-in for the server's settings of an application.
 */
public record ApplicationSettings(Database database)
{
    /**
     * The application's own database, named by its JDBC URL.
     */
    public record Database(String connectionString)
    {
    }
}
