// Stand-in for the application server's module com.e1c.g5rt.prjstorage.local: the project storage, a
// table in the application's own database that records the storage's version.
module com.e1c.g5rt.prjstorage.local {
    requires transitive datalayer;
    requires transitive com.e1c.g5rt.datalayer.database;
    requires transitive g5rt.core.prjsource.common.espi;

    exports com.e1c.g5rt.prjstorage.local;
}
