// Stand-in for the application server's module com.e1c.g5rt.app.manager.lifecycle.spi: what a service
// plugs into the lifecycle of applications.
module com.e1c.g5rt.app.manager.lifecycle.spi {
    requires transitive com.e1c.g5rt.app.manager.domain;
    requires transitive com.e1c.g5rt.appengine.core.variant.shared;

    exports com.e1c.g5rt.app.manager.lifecycle.spi;
}
