/*
 * Thin static wrappers over java.nio.file. One builds a FileSystemLoopException for a directory
 * name, and one walks a tree by handing start, options, maximum depth and visitor straight to
 * Files.walkFileTree. clearState does nothing.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/**
 * Helpers for walking a file tree ({@link #walkTree(Path, Set, int, FileVisitor)}).
 */
@SuppressWarnings({"deprecation", "RedundantSuppression"})
public final class FileTreeUtil {

    public static FileSystemLoopException loopException(String dir) {
        return new FileSystemLoopException(dir);
    }

    public static void clearState() {}

    public static void walkTree(Path start, Set options, int maxDepth,
            FileVisitor visitor) throws IOException {
        Files.walkFileTree(start, options, maxDepth, visitor);
    }
}
