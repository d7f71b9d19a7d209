/*
 * Thin wrappers over java.nio.file and java.time. They create a temp file or directory inside a
 * given directory and step a time back by one day. They also build owner-only POSIX permission
 * sets: read-write for files and read-write-execute for directories.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.time.OffsetDateTime;
import java.util.Set;

public final class TempFileUtils {
    public static Path createTempFileIn(Path path, String str, FileAttribute[] fileAttributeArr) throws IOException {
        // A null suffix makes Files use ".tmp".
        return Files.createTempFile(path, str, null, fileAttributeArr);
    }

    public static Path createTempDirIn(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // A null prefix leaves the whole name to the file system's generator.
        return Files.createTempDirectory(path, null, fileAttributeArr);
    }

    public static OffsetDateTime minusOneDay(OffsetDateTime offsetDateTime) {
        return offsetDateTime.minusDays(1);
    }

    public static Set ownerRwxPermissions() {
        // Owner read, write and execute only, the same as mode 0700.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static Set ownerRwPermissions() {
        return PosixFilePermissions.fromString("rw-------");
    }
}
