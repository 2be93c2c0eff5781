// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.e_2:
// OnTargetStateChangedListener, a(target) = onStarted, b(target) = onEnded.
package com.d.a;

public interface e_2<T> {
    void a(T target);

    void b(T target);
}
