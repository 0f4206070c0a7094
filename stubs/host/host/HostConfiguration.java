package host;

import com.e1c.g5.datalayer.IG5DataLayer;
import com.e1c.g5rt.datalayer.database.IDatabaseConnectionsManager;
import com.e1c.g5rt.server.appmanager.system.ApplicationRegistry;

import java.sql.DriverManager;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the application server's configuration: picks up the module's components and gives them
 * the server's beans they autowire.
 */
@Configuration(proxyBeanMethods = false)
@ComponentScan("com.e1c.g5rt.server.service.prjstorage")
public class HostConfiguration
{
    @Bean
    public ApplicationRegistry applicationRegistry()
    {
        return new ApplicationRegistry();
    }

    @Bean
    public IG5DataLayer dataLayer()
    {
        return new IG5DataLayer()
        {
        };
    }

    /**
     * Opens a connection from the connection string of the database.
     */
    @Bean
    public IDatabaseConnectionsManager connectionsManager()
    {
        return info -> DriverManager.getConnection(info.connectionString());
    }
}
