// Stand-in for the application server's module g5rt.core.prjsource.common.espi.
module g5rt.core.prjsource.common.espi {
    exports com.e1c.g5.runtime.core.prjsource.common.espi;
}
