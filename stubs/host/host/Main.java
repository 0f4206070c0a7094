package host;

import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionProvider;
import com.e1c.g5rt.app.manager.lifecycle.spi.IServiceDataStateReader;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;
import com.e1c.g5rt.server.service.shared.AbstractApplicationProvider;

import java.util.function.Function;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Stand-in for the application server: {@code <application id> [<connection string> [new]]} registers the
 * application when a connection string is given, then runs the module's jobs for it, printing a line a step.
 */
public final class Main
{
    public static void main(String[] args)
    {
        try (var context = new AnnotationConfigApplicationContext(HostConfiguration.class))
        {
            var applicationId = new G5ApplicationId(args[0]);
            if (args.length > 1)
                context.getBean(ApplicationRegistry.class).getApplicationRepository().register(applicationId,
                    new ApplicationSettings(new ApplicationSettings.Database(args[1])),
                    args.length > 2 && "new".equals(args[2]));

            var actions = context.getBean(IAppLifecycleActionProvider.class);
            step("initialize", observer -> {
                actions.initialize().perform(applicationId, observer);
                return observer;
            });
            step("state", observer -> context.getBean(IServiceDataStateReader.class).readDataState(applicationId));
            if ("preconditions met".equals(step("convert preconditions", observer -> {
                actions.convert().checkPreconditions(applicationId, observer);
                return observer;
            })))
                step("convert", observer -> {
                    actions.convert().perform(applicationId, observer);
                    return observer;
                });
            step("repository", observer -> context.getBean("Project.ProjectSourceFilesRepositoryProvider",
                AbstractApplicationProvider.class).getRepository(applicationId));
        }
    }

    // Prints what the step gives, or its error, and returns that text.
    private static String step(String name, Function<OutcomeObserver, Object> job)
    {
        String outcome;
        try
        {
            outcome = String.valueOf(job.apply(new OutcomeObserver()));
        }
        catch (RuntimeException e)
        {
            outcome = "error: " + e.getMessage();
        }
        System.out.println(name + ": " + outcome);
        return outcome;
    }
}
