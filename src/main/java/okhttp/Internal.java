/*
 * Callers reach every operation here only through the static instance field, so a concrete
 * subclass must be assigned to it before first use; until then it is null and any call through it
 * throws NullPointerException.
 */
package okhttp;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

/**
 * Abstract access to header, connection spec and connection pool internals through a shared instance.
 */
public abstract class Internal {

    /**
     * Public and mutable: whichever code assigns it last decides the implementation every caller
     * uses.
     */
    public static Internal instance;

    /**
     * Takes a whole raw header line, whereas addLenientPair takes a name and value already split.
     */
    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenientPair(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract int getResponseCode(Response.Builder response);

    public abstract boolean removeConnection(ConnectionPool connectionPool, RealConnection connection);

    public abstract Socket deduplicateSocket(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation);

    public abstract boolean isSameAddress(Address a, Address b);

    public abstract RealConnection findConnection(ConnectionPool pool,
                                                  Address address, StreamAllocation streamAllocation, Route selectedRoute);

    public abstract void putConnection(ConnectionPool connectionPool, RealConnection streamAllocationConnection);

    public abstract RouteDatabase getRouteDatabase(ConnectionPool connectionPool);
}
