/*
 * Runs the project storage module's lifecycle jobs through the beans of a Spring context built
 * from HostConfiguration, and checks initialization, the data-state reader, conversion and the
 * repository provider. Each application is registered in the context's ApplicationRegistry with an
 * in-memory H2 URL named after it. Each job's result is read back as the text an OutcomeObserver
 * keeps. The stored helper initializes a new application and then overwrites its recorded version
 * by plain JDBC, so a test can pose storage older (2) or newer (4) than the version 3 that the
 * assertions treat as current.
 */
package com.e1c.g5rt.server.service.prjstorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.app.manager.domain.application.ApplicationDataState;
import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionProvider;
import com.e1c.g5rt.app.manager.lifecycle.spi.IServiceDataStateReader;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.prjstorage.local.LocalProjectSourceRepository;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;
import com.e1c.g5rt.server.service.shared.AbstractApplicationProvider;

import host.HostConfiguration;
import host.OutcomeObserver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The module's jobs, called through its beans as the stand-in host joins them.
 */
class ProjectStorageJobsTest
{
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets a fresh
     * context and registry. The H2 databases outlive the context, which is why every test uses its
     * own application names.
     */
    private final AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext(HostConfiguration.class);
    private final IAppLifecycleActionProvider actions = context.getBean(IAppLifecycleActionProvider.class);
    private final IServiceDataStateReader reader = context.getBean(IServiceDataStateReader.class);

    @AfterEach
    void close()
    {
        context.close();
    }

    @Test
    void initializeCreatesStorageOfNewApplicationOnly()
    {
        var created = application("initNew", true);
        assertEquals("completed", outcome(actions.initialize()::perform, created));
        assertEquals(ApplicationDataState.UP_TO_DATE, reader.readDataState(created));

        // This application is registered as not newly created, so the test expects initialization
        // to skip it. With no storage in its database, the reader then reports LOADING_ERROR.
        var existing = application("initExisting", false);
        assertEquals("no action necessary", outcome(actions.initialize()::perform, existing));
        assertEquals(ApplicationDataState.LOADING_ERROR, reader.readDataState(existing));

        // An application missing from the registry makes initialization throw instead of reporting
        // through the observer.
        assertThrows(IllegalStateException.class,
            () -> outcome(actions.initialize()::perform, new G5ApplicationId("initUnknown")));
    }

    @Test
    void dataStateComparesRecordedVersionWithCurrent() throws SQLException
    {
        assertEquals(ApplicationDataState.NEEDS_CONVERSION, reader.readDataState(stored("stateOld", 2)));
        assertEquals(ApplicationDataState.UNSUPPORTED_FORMAT, reader.readDataState(stored("stateNew", 4)));
        // Unlike initialization, reading the state of an unregistered application gives
        // LOADING_ERROR rather than an exception.
        assertEquals(ApplicationDataState.LOADING_ERROR, reader.readDataState(new G5ApplicationId("stateUnknown")));
    }

    @Test
    void convertPreconditionsFollowDataState() throws SQLException
    {
        assertEquals("no action necessary", outcome(actions.convert()::checkPreconditions, stored("preCurrent", 3)));
        assertEquals("preconditions met", outcome(actions.convert()::checkPreconditions, stored("preOld", 2)));
        assertEquals("preconditions failed: Конвертация хранилища проекта невозможна для приложения \"preNew\".",
            outcome(actions.convert()::checkPreconditions, stored("preNew", 4)));
    }

    @Test
    void convertBringsOutdatedStorageUpToDate() throws SQLException
    {
        var outdated = stored("convertOld", 2);
        assertEquals("completed", outcome(actions.convert()::perform, outdated));
        assertEquals(ApplicationDataState.UP_TO_DATE, reader.readDataState(outdated));
        // Once converted, the storage records the current version, so a second conversion has
        // nothing to do.
        assertEquals("no action necessary", outcome(actions.convert()::perform, outdated));
        assertTrue(outcome(actions.convert()::perform, stored("convertNew", 4)).startsWith("failed: "));
        // This application was never initialized, so conversion is expected to report a failure
        // through the observer rather than throw.
        assertTrue(outcome(actions.convert()::perform, application("convertNone", false)).startsWith("failed: "));
    }

    @Test
    void repositoryIsBoundToApplicationDatabase()
    {
        AbstractApplicationProvider<?> provider =
            context.getBean("Project.ProjectSourceFilesRepositoryProvider", AbstractApplicationProvider.class);
        var repository = (LocalProjectSourceRepository)provider.getRepository(application("repo", false));
        // The repository's connection info must carry the same URL the application was registered
        // with.
        assertEquals(url("repo"), repository.info().connectionString());

        var e = assertThrows(IllegalStateException.class, () -> provider.getRepository(new G5ApplicationId("ghost")));
        assertTrue(e.getMessage().contains("ghost"));
    }

    private static String url(String name)
    {
        // DB_CLOSE_DELAY=-1 keeps a named in-memory H2 database until the JVM exits, so a table
        // made over one connection is still there for the next one.
        return "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1";
    }

    private G5ApplicationId application(String name, boolean created)
    {
        G5ApplicationId applicationId = new G5ApplicationId(name);
        context.getBean(ApplicationRegistry.class).getApplicationRepository().register(applicationId,
            new ApplicationSettings(new ApplicationSettings.Database(url(name))), created);
        return applicationId;
    }

    // A new application whose initialized storage then records the given version.
    private G5ApplicationId stored(String name, int version) throws SQLException
    {
        // The UPDATE below has no WHERE clause, so it sets the version in every row the
        // initialized storage holds.
        G5ApplicationId applicationId = application(name, true);
        outcome(actions.initialize()::perform, applicationId);
        try (Connection connection = DriverManager.getConnection(url(name));
            PreparedStatement update = connection.prepareStatement("UPDATE PROJECT_STORAGE SET STORAGE_VERSION = ?"))
        {
            update.setInt(1, version);
            update.executeUpdate();
        }
        return applicationId;
    }

    /**
     * Accepts any action method shaped as (id, observer). OutcomeObserver implements both observer
     * interfaces, so this one helper serves both perform and checkPreconditions. An action that
     * reports nothing yields "no outcome".
     */
    private static String outcome(BiConsumer<G5ApplicationId, OutcomeObserver> action, G5ApplicationId applicationId)
    {
        OutcomeObserver observer = new OutcomeObserver();
        action.accept(applicationId, observer);
        return observer.toString();
    }
}
