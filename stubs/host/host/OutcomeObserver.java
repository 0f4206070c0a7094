package host;

import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionObserver;
import com.e1c.g5rt.app.manager.lifecycle.spi.IAppLifecycleActionPreconditionsObserver;
import com.e1c.g5rt.app.manager.lifecycle.spi.LifecycleActionException;

/**
 * Stand-in for the application server's observer of lifecycle actions: keeps the outcome as text.
 */
public class OutcomeObserver implements IAppLifecycleActionObserver, IAppLifecycleActionPreconditionsObserver
{
    private String outcome = "no outcome";

    @Override
    public void completed()
    {
        outcome = "completed";
    }

    @Override
    public void noActionNecessary()
    {
        outcome = "no action necessary";
    }

    @Override
    public void failed(LifecycleActionException exception)
    {
        outcome = "failed: " + exception.getMessage();
    }

    @Override
    public void preconditionsMet()
    {
        outcome = "preconditions met";
    }

    @Override
    public void preconditionsFailed(LifecycleActionException exception)
    {
        outcome = "preconditions failed: " + exception.getMessage();
    }

    @Override
    public String toString()
    {
        return outcome;
    }
}
