// Stand-in for the application server's module com.e1c.g5rt.server.appmanager.database: the applications
// known to the server, kept in memory.
module com.e1c.g5rt.server.appmanager.database {
    requires transitive com.e1c.g5rt.app.manager.domain;
    requires transitive com.e1c.g5rt.appengine.core.variant.shared;

    exports com.e1c.g5rt.server.appmanager.database;
}
