package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.format.DateTimeFormatter;

/**
 * Static wrappers that route platform API calls through one class.
 */
public final class PlatformHelper2 {
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * Pattern gives millisecond precision and a full zone name, e.g.
     * 2020-01-02T03:04:05.678Pacific Standard Time style output.
     */
    public static DateTimeFormatter createIsoFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSzzzz");
    }

    public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    /**
     * Creates a symbolic link at the first path pointing to the second; throws IOException on
     * failure, such as when the link already exists.
     */
    public static void createSymlink(Path path, Path path2, FileAttribute<?>[] fileAttributeArr) throws IOException {
        Files.createSymbolicLink(path, path2, fileAttributeArr);
    }
}
