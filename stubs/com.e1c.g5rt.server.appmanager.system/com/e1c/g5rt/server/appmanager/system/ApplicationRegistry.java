package com.e1c.g5rt.server.appmanager.system;

import com.e1c.g5rt.server.appmanager.database.ApplicationRepository;

/**
 * Stand-in for the server's registry of applications.
 */
public class ApplicationRegistry
{
    private final ApplicationRepository repository = new ApplicationRepository();

    public ApplicationRepository getApplicationRepository()
    {
        return repository;
    }
}
