package unnamed;

import com.github.catvod.utils.Util;

// Writes an entry into the owner's cache; mode 1 keys the entry by the md5 of the part before ";md5;"
public final class CacheWriteTask implements Runnable {

    public final int mode;
    public final AppConfig owner;
    public final String content;

    public CacheWriteTask(AppConfig owner, String content, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // This call only throws NullPointerException early when the owner is null; it sits
                // outside the try, so that failure is not caught.
                owner.getClass();
                try {
                    // Mode 0 stores the owner's spider jar under the content string as key.
                    // Failures are only printed.
                    owner.cache.put(content, owner.spider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                owner.getClass();
                try {
                    // Only the text before the first ";md5;" is hashed. With no marker the whole
                    // string is hashed, so "a;md5;b" and "a" share one key.
                    String md5 = Util.md5(content.split(";md5;")[0]);
                    owner.cache.put(md5, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
