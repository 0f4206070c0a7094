// Stand-in for the application server's module com.e1c.g5rt.appengine.core.variant.shared.
module com.e1c.g5rt.appengine.core.variant.shared {
    exports com.e1c.g5rt.appengine.core.variant.shared.application;
}
