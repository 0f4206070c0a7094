package com.e1c.g5rt.app.manager.lifecycle.spi;

/**
 * Stand-in for the server's components whose lifecycle actions are ordered by their dependencies.
 */
public enum LifecycleComponent
{
    DATABASE_READY, LOCAL_PROJECT_STORAGE_SERVICE
}
