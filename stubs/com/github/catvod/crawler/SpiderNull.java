/*
 * Stand-in for the CatVod SDK's empty spider, used where a site's spider could not be loaded.
 */
package com.github.catvod.crawler;

public class SpiderNull extends Spider {
}
