package com.e1c.g5rt.app.manager.lifecycle.spi;

/**
 * Stand-in for the server's interface: learns how a lifecycle action ended.
 */
public interface IAppLifecycleActionObserver
{
    void completed();

    void noActionNecessary();

    void failed(LifecycleActionException exception);
}
