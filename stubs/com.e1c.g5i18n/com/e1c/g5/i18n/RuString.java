package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the server's annotation: the Russian text of a message, a {@link java.text.MessageFormat}
 * pattern over the method's arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuString
{
    String value();
}
