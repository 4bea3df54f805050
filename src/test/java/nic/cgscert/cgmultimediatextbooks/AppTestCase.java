package nic.cgscert.cgmultimediatextbooks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import stubs.host.AppHost;
import stubs.server.StandInServer;

/** Runs each test on a fresh install with the stand-in services up, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServices() throws Exception {
        AppDatabaseController.destroyInstance();
        server = AppHost.startServices();
    }

    @After
    public void stopServices() {
        server.stop();
        AppDatabaseController.destroyInstance();
    }

    protected AppDatabaseController db() {
        return AppDatabaseController.getAppDatabase(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
