package com.rensanix.quickjs.crawler;

// SHELL: generated placeholder, to be replaced by the real class
public class Spider extends com.github.catvod.crawler.Spider {
    public static Object execute(com.github.catvod.crawler.Spider a0) { return null; }
    public static void release(com.rensanix.quickjs.crawler.Spider a0) {}
}
