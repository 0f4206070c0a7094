package com.e1c.g5rt.app.manager.domain.application;

/**
 * Stand-in for the server's state of an application's data.
 */
public enum ApplicationDataState
{
    UP_TO_DATE, NEEDS_CONVERSION, UNSUPPORTED_FORMAT, LOADING_ERROR
}
