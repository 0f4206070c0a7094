// Stand-in for the application server's module com.e1c.g5i18n: localizable message lists.
module com.e1c.g5i18n {
    exports com.e1c.g5.i18n;
}
