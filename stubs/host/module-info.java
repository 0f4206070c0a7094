// Stand-in for the application server: loads the module's Spring components and runs their jobs.
// Open, so that Spring may create the configuration and call its bean methods.
open module host {
    requires com.e1c.g5rt.app.manager.lifecycle.spi;
    requires com.e1c.g5rt.server.appmanager.system;
    requires com.e1c.g5rt.server.service.shared;
    requires com.e1c.g5rt.datalayer.database;
    requires datalayer;
    requires spring.context;

    exports host;
}
