package com.e1c.g5.i18n;

/**
 * Stand-in for the server's annotation: marks an interface whose methods return localized messages.
 */
public @interface Localizable
{

}
