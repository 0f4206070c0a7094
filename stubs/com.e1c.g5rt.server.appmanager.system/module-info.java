// Stand-in for the application server's module com.e1c.g5rt.server.appmanager.system.
module com.e1c.g5rt.server.appmanager.system {
    requires transitive com.e1c.g5rt.server.appmanager.database;

    exports com.e1c.g5rt.server.appmanager.system;
}
