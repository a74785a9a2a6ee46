// Stand-in for Google datatransport CCT backend (not available here): the backend factory type the
// app looks up by name; it creates nothing and sends nothing.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
