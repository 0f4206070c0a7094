module com.e1c.g5rt.server.service.prjstorage {
    requires com.e1c.annotations;
    requires com.e1c.g5rt.app.manager.lifecycle.spi;
    requires com.e1c.g5rt.app.manager.domain;
    requires com.e1c.g5rt.server.service.shared;
    requires com.e1c.g5rt.server.appmanager.database;
    requires com.e1c.g5rt.server.appmanager.system;
    requires com.e1c.g5rt.appengine.core.variant.shared;
    requires com.e1c.g5rt.prjstorage.local;
    requires datalayer;
    requires datalayer.types;
    requires com.e1c.g5rt.datalayer.database;
    requires g5rt.core.prjsource.common.espi;
    requires com.e1c.g5i18n;

    // These are transitive, so modules that read this one also read these Spring modules.
    requires transitive spring.context;
    requires transitive spring.beans;
    requires com.google.common;

    // The internal package is also opened to the localization module.
    opens com.e1c.g5rt.server.service.prjstorage.internal to
            spring.context, spring.beans, spring.core, com.e1c.g5i18n;
    opens com.e1c.g5rt.server.service.prjstorage.internal.application.lifecycle to
            spring.context, spring.beans, spring.core;
}
