// Stand-in for the Fyber SDK (not served) under its obfuscated name com.fyber.h.e_2: RequestError.
// The stand-in reaches no server, so it never reports one.
package com.fyber.h;

public enum e_2 {
    CONNECTION_ERROR
}
