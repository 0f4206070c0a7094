package com.e1c.g5rt.prjstorage.local;

/**
 * Stand-in for the server's failure of the project storage: there is no storage, or its database
 * cannot be read.
 */
public class LocalProjectStorageException extends RuntimeException
{
    public LocalProjectStorageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
