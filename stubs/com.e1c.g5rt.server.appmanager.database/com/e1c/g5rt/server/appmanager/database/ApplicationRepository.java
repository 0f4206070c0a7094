package com.e1c.g5rt.server.appmanager.database;

import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's repository of applications, in memory.
 */
public class ApplicationRepository
{
    private final Map<G5ApplicationId, ApplicationSettings> settings = new ConcurrentHashMap<>();
    private final Map<G5ApplicationId, Boolean> newlyCreated = new ConcurrentHashMap<>();

    public void register(G5ApplicationId applicationId, ApplicationSettings applicationSettings, boolean created)
    {
        settings.put(applicationId, applicationSettings);
        newlyCreated.put(applicationId, created);
    }

    public Optional<ApplicationSettings> findSettings(G5ApplicationId applicationId)
    {
        return Optional.ofNullable(settings.get(applicationId));
    }

    // null for an unknown application
    public Boolean isNewlyCreated(G5ApplicationId applicationId)
    {
        return newlyCreated.get(applicationId);
    }
}
