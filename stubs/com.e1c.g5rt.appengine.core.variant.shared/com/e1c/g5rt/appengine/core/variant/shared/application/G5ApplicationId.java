package com.e1c.g5rt.appengine.core.variant.shared.application;

/**
 * Stand-in for the server's application identifier: equal by value, printed as its string.
 */
public record G5ApplicationId(String value)
{
    @Override
    public String toString()
    {
        return value;
    }
}
