/*
 * Checks SiteSource.execute when two tasks target the same LiveData and the older one finishes
 * last. Only the newer task's result is posted. Two latches order the threads: release holds the
 * first task until the second has posted, and returned tells the test that the first task has come
 * back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.rensanix.android.tv.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SiteSourceTest {

    /** As the video screen asks for one episode's address and then another's before the first has come. */
    @Test
    public void aResultThatANewerTaskForItsLiveDataReplacedIsNotPosted() throws Exception {
        SiteSource source = new SiteSource();
        MutableLiveData<CategoryResult> result = new MutableLiveData<>();
        List<String> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted value is recorded.
        result.observeForever(value -> posted.add(value.getMsg()));
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch returned = new CountDownLatch(1);
        source.execute(result, () -> {
            try {
                release.await();
                return CategoryResult.ofMessage("第1集");
            } finally {
                returned.countDown();
            }
        });
        source.execute(result, () -> CategoryResult.ofMessage("第2集"));
        // Waits for the second task's value before letting the first task finish.
        StartApp.waitFor(() -> !posted.isEmpty());
        release.countDown();
        // The first task's call is sure to have returned before the test starts watching for a
        // late post.
        returned.await();
        // posted, the older result would come after the newer one
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("第2集"), posted);
    }
}
