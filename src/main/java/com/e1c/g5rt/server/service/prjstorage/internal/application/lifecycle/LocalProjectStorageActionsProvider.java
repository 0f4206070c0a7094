/*
 * Lifecycle actions for an application's local project storage: storage initialization for a newly
 * created application, and conversion of a storage that uses an older version. Both actions report
 * as the LOCAL_PROJECT_STORAGE_SERVICE component and give their outcome through the observer
 * passed in. Conversion decides from the state reader, which compares the stored storage version
 * with the runtime's current version. The connection string comes from the application's settings
 * in the registry each time, and initialization declares DATABASE_READY as its only dependency.
 */
package com.e1c.g5rt.server.service.prjstorage.internal.application.lifecycle;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5rt.app.manager.domain.application.ApplicationDataState;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionObserver;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionPreconditionsObserver;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionProvider;
import com.e1c.g5rt.app.manager.lifecycle.spi.LifecycleActionException;
import com.e1c.g5rt.app.manager.lifecycle.spi.LifecycleComponent;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.datalayer.database.StringDatabaseConnectionInfo;
import com.e1c.g5rt.prjstorage.local.LocalProjectStorageSupport;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;

import java.util.Collection;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

@Controller("Project.LocalProjectStorageActionsProvider")
final class LocalProjectStorageActionsProvider implements IAppLifecycleActionProvider
{
    /**
     * Only conversion uses this field; initialization passes just the data layer and the
     * connection info.
     */
    private @Autowired IDatabaseConnectionsManager m_ConnectionsManager;
    private @Autowired IG5DataLayer dataLayer;
    private @Autowired ApplicationRegistry applications;
    /**
     * Both conversion steps read the application's data state from this reader.
     */
    private @Autowired LocalProjectStorageStateReader stateReader;

    @Nonnull
    @Override
    public IInitializationAction initialize()
    {
        // Each call returns a fresh anonymous action with no state of its own; it works through
        // the injected fields of the enclosing bean.
        return new IInitializationAction()
        {
            @Nonnull
            @Override
            public LifecycleComponent getComponent()
            {
                return LifecycleComponent.LOCAL_PROJECT_STORAGE_SERVICE;
            }

            @Nonnull
            @Override
            public Collection<LifecycleComponent> getDependencies()
            {
                return Set.of(LifecycleComponent.DATABASE_READY);
            }

            @Override
            public void perform(G5ApplicationId applicationId, IAppLifecycleActionObserver observer)
            {
                // A Boolean rather than a boolean: null means the registry has no record of the
                // application, and that case throws instead of reporting through the observer.
                Boolean created = applications.getApplicationRepository()
                    .isNewlyCreated(applicationId);
                if (created == null)
                {
                    throw new IllegalStateException("Cannot find application " + applicationId
                            + " in initializationProcessRepository");
                }

                // Only newly created applications get their storage initialized; for any other
                // application the observer is told no action is needed.
                if (!created)
                {
                    observer.noActionNecessary();
                    return;
                }

                StringDatabaseConnectionInfo connInfo = applications.getApplicationRepository()
                    .findSettings(applicationId)
                    .map(applicationSettings -> new StringDatabaseConnectionInfo(
                            applicationSettings.database().connectionString()))
                    .orElseThrow(() -> new IllegalStateException("Cannot find application " + applicationId
                            + " settings"));

                // The observer hears completed only after initializeStorage returns; an exception
                // from it leaves perform with no completion call.
                LocalProjectStorageSupport.initializeStorage(dataLayer, connInfo);
                observer.completed();
            }
        };
    }

    @Nonnull
    public IConvertAction convert()
    {
        return new IConvertAction()
        {
            @Nonnull
            @Override
            public LifecycleComponent getComponent()
            {
                return LifecycleComponent.LOCAL_PROJECT_STORAGE_SERVICE;
            }

            @Override
            public void checkPreconditions(G5ApplicationId applicationId, IAppLifecycleActionPreconditionsObserver observer)
            {
                // UP_TO_DATE means no action and NEEDS_CONVERSION means the preconditions are met.
                // Any other state, such as UNSUPPORTED_FORMAT or LOADING_ERROR, fails with a
                // localized message that names the application.
                ApplicationDataState state = stateReader.readDataState(applicationId);
                if (ApplicationDataState.UP_TO_DATE == state) {
                    observer.noActionNecessary();
                } else if (ApplicationDataState.NEEDS_CONVERSION == state) {
                    observer.preconditionsMet();
                } else {
                    // The message is given as a lambda, so its text is built only when the
                    // supplier is called.
                    observer.preconditionsFailed(new LifecycleActionException(() ->
                            IMessageList.Messages.storageConversionImpossible(applicationId.toString())));
                }
            }

            @Override
            public void perform(G5ApplicationId applicationId, IAppLifecycleActionObserver observer)
            {
                // The state is read again rather than reusing the preconditions result, so perform
                // decides on the version stored at this moment.
                ApplicationDataState state = stateReader.readDataState(applicationId);
                if (ApplicationDataState.UP_TO_DATE == state) {
                    observer.noActionNecessary();
                    return;
                }

                // As in checkPreconditions, only NEEDS_CONVERSION goes on to conversion.
                if (ApplicationDataState.NEEDS_CONVERSION != state) {
                    observer.failed(new LifecycleActionException(() ->
                            IMessageList.Messages.storageConversionImpossible(applicationId.toString())));
                    return;
                }

                // If the settings are missing, the state reader would already have returned
                // LOADING_ERROR, so this point is not reached; the settings are still looked up
                // again here, and an empty lookup throws.
                StringDatabaseConnectionInfo connInfo = applications.getApplicationRepository()
                        .findSettings(applicationId)
                        .map(applicationSettings -> new StringDatabaseConnectionInfo(
                                applicationSettings.database().connectionString()))
                        .orElseThrow(() -> new IllegalStateException("Cannot find application " + applicationId
                                + " settings"));
                // Example: runtime version 5 and stored version 3 give NEEDS_CONVERSION and reach
                // this call; completed follows only if convertStorage returns normally.
                LocalProjectStorageSupport.convertStorage(dataLayer, m_ConnectionsManager, connInfo);
                observer.completed();
            }
        };
    }
}
