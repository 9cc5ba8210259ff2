// Stands in for com.flurry.sdk.jb of the Flurry Analytics SDK (a listener type, as com.flurry.sdk.ll names it).
package com.flurry.sdk;

public interface jb extends ll.a {
}
