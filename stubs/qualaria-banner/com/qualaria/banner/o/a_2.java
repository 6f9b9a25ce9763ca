// Stands in for the renamed banner library's page model (com.qualaria.banner, not served), under
// the minified names its implementers use: b() is the page's image, a() its title.
package com.qualaria.banner.o;

public interface a_2 {
    Object b();

    String a();
}
