/*
 * Stand-in for the Pyramid loader, which runs Python spiders. The Python runtime is not rebuilt: the loader can be
 * made, and that is all the code asks of it.
 */
package com.undcover.freedom.pyramid;

public class Loader {

    public Loader() {
    }
}
