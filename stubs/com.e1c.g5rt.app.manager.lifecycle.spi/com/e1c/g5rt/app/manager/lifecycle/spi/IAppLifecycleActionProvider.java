package com.e1c.g5rt.app.manager.lifecycle.spi;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import java.util.Collection;

/**
 * Stand-in for the server's interface: a service's actions in the lifecycle of an application.
 */
public interface IAppLifecycleActionProvider
{
    IInitializationAction initialize();

    IConvertAction convert();

    interface IInitializationAction
    {
        LifecycleComponent getComponent();

        Collection<LifecycleComponent> getDependencies();

        void perform(G5ApplicationId applicationId, IAppLifecycleActionObserver observer);
    }

    interface IConvertAction
    {
        LifecycleComponent getComponent();

        void checkPreconditions(G5ApplicationId applicationId, IAppLifecycleActionPreconditionsObserver observer);

        void perform(G5ApplicationId applicationId, IAppLifecycleActionObserver observer);
    }
}
