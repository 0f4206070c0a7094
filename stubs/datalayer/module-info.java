// Stand-in for the application server's module datalayer.
module datalayer {
    exports com.e1c.g5.datalayer;
}
