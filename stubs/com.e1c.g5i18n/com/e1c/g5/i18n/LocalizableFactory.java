package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Stand-in for the server's factory of localizable message lists.
 */
public final class LocalizableFactory
{
    /**
     * Creates a message list whose every method formats its {@link RuString} text with the call's arguments.
     */
    public static <T> T create(Class<T> messageList)
    {
        return messageList.cast(Proxy.newProxyInstance(messageList.getClassLoader(), new Class<?>[] { messageList },
            (proxy, method, args) -> MessageFormat.format(method.getAnnotation(RuString.class).value(), args)));
    }
}
