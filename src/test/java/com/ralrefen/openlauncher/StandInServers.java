package com.ralrefen.openlauncher;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.File;

import server.ConfigServer;

/**
 * The stand-in for the outside servers (stubs/server) on the port where pom.xml points the app,
 * up for the test class that holds this as its @ClassRule.
 */
public class StandInServers extends ExternalResource {
    private final String country;
    private HttpServer server;

    public StandInServers(String country) {
        this.country = country;
    }

    @Override
    protected void before() throws Exception {
        server = ConfigServer.start(Integer.getInteger("stub.port", 18181),
                new File("stubs/server/control.json"), country);
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
