package com.e1c.g5rt.app.manager.lifecycle.spi;

/**
 * Stand-in for the server's interface: learns whether a lifecycle action may run.
 */
public interface IAppLifecycleActionPreconditionsObserver
{
    void preconditionsMet();

    void noActionNecessary();

    void preconditionsFailed(LifecycleActionException exception);
}
