// Stand-in for the application server's module datalayer.types: required, nothing of it is used.
module datalayer.types {
}
