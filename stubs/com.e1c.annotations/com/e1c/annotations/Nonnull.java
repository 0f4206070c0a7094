package com.e1c.annotations;

/**
 * Stand-in for the server's annotation: the annotated element is never {@code null}.
 */
public @interface Nonnull
{

}
