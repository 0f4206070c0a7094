// Stand-in for the application server's module com.e1c.g5rt.datalayer.database.
module com.e1c.g5rt.datalayer.database {
    requires transitive java.sql;

    exports com.e1c.g5rt.datalayer.database;
}
