package com.e1c.annotations;

/**
 * Stand-in for the server's annotation: parameters in the annotated scope are never {@code null}.
 */
public @interface ParametersAreNonnullByDefault
{

}
