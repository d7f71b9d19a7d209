package master.flame.danmaku.danmaku.parser;

// SHELL: generated placeholder, to be replaced by the real class
public class BaseDanmakuParser {
}
