package com.e1c.g5rt.app.manager.lifecycle.spi;

import java.util.function.Supplier;

/**
 * Stand-in for the server's failure of a lifecycle action, with a localized message.
 */
public class LifecycleActionException extends Exception
{
    private final transient Supplier<String> message;

    public LifecycleActionException(Supplier<String> message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message.get();
    }
}
