// Stand-in for the Fyber SDK (not served): RequestError.
// The stand-in reaches no server, so it never reports one.
package com.fyber.requesters;

public enum RequestError {
    CONNECTION_ERROR
}
