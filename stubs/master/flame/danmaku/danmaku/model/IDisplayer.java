/*
 * Stand-in for DanmakuFlameMaster's displayer: the surface that danmaku are laid out on. The parser reads only its
 * density, which scales the text size of each item.
 */
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    float getDensity();
}
