package com.e1c.g5rt.server.service.shared;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

/**
 * Stand-in for the server's base of the providers that hand out a repository of an application.
 */
public abstract class AbstractApplicationProvider<T>
{
    public T getRepository(G5ApplicationId applicationId)
    {
        return createRepository(applicationId);
    }

    protected abstract T createRepository(G5ApplicationId applicationId);
}
