// Stand-in for the application server's module com.e1c.g5rt.app.manager.domain.
module com.e1c.g5rt.app.manager.domain {
    exports com.e1c.g5rt.app.manager.domain.application;
}
