/*
 * Thin wrappers over java.nio.file that build relative paths, write bytes and create the exception
 * reported when deletes fail.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathUtil {
    public static FileSystemException deleteFailedException() {
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static Path parentPath(String[] more) {
        // On a Unix-style file system {"a", "b"} gives ../a/b, and an empty array gives just "..".
        return Paths.get("..", more);
    }

    public static Path resolvePath(String[] more) {
        // The empty first part leaves only the joined rest: {"a", "b"} gives a/b, and no parts
        // give the empty path.
        return Paths.get("", more);
    }
    public static void writeBytes(Path path, byte[] data, OpenOption[] options) throws IOException {
        // An empty options array makes Files.write create the file, or truncate an existing one,
        // before writing.
        Files.write(path, data, options);
    }
}
