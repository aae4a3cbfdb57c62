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
    private final String config;
    private HttpServer server;

    public StandInServers(String country) {
        this(country, "control.json");
    }

    /** Serving the config file of that name in stubs/server (control_promos.json: with promoted apps, tools and games). */
    public StandInServers(String country, String config) {
        this.country = country;
        this.config = config;
    }

    @Override
    protected void before() throws Exception {
        server = ConfigServer.start(Integer.getInteger("stub.port", 18181),
                new File("stubs/server", config), country);
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
