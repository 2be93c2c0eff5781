// Adapter: the obfuscated name com.c.a.ak used by the sources for com.squareup.picasso.Picasso (Picasso 2.5.2),
// from an older obfuscation of the same library; the sources call load(..).into(..) on it, as on com.c.a.t.
package com.c.a;

import com.squareup.picasso.Picasso;

public class ak extends t {

    protected ak(Picasso picasso) {
        super(picasso);
    }
}
