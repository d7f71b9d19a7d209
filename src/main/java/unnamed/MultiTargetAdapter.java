package unnamed;

import android.animation.Animator;
import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;

import com.rensanix.android.tv.lvdou.adapter.MallAdapter;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.search.SearchBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import java9.util.function.BiPredicate;
import java9.util.function.Consumer;
import java9.util.function.DoubleFunction;
import java9.util.function.DoublePredicate;
import java9.util.function.IntFunction;
import java9.util.function.IntPredicate;
import java9.util.function.LongFunction;
import java9.util.function.LongPredicate;
import java9.util.function.Predicate;
import java9.util.stream.DoubleStream;
import java9.util.stream.IntStream;
import java9.util.stream.LongStream;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * One adapter object stands in for many single-method callbacks; each method casts target to the
 * type it expects, so only the method matching how the instance was built may be called, or a
 * ClassCastException follows.
 */
public final class MultiTargetAdapter implements  RankingDataComparator.InvalidationListener, BiPredicate, AccessibilityViewCommand, MallAdapter.OnClickListener, DoublePredicate, DoubleFunction, RequirementsWatcher.Listener, NodeVisitor, TabLayoutMediator.TabConfigurationStrategy, ReorderingBufferQueue.OutputConsumer, NestedScrollView.OnScrollChangeListener, InputConnectionCompat.OnCommitContentListener, IntPredicate, IntFunction, LongPredicate, LongFunction, CanvasCompat.CanvasOperation, Predicate, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, Consumer {

    /**
     * Selects between two targets in methods that switch on it; values not named in a switch fall
     * to the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * targetKind must match the target's runtime type for the switching methods; nothing here
     * checks that pairing.
     */
    public MultiTargetAdapter(Object target, int targetKind) {
        this.target = target;
        this.kind = targetKind;
    }

    /**
     * Requires target to be an ArrayList; each accepted element is appended, duplicates and null
     * included.
     */
    @Override
    public void accept(Object e) {
        ((ArrayList) target).add(e);
    }

    @Override
    public BiPredicate and(BiPredicate other) {
        // Composition wraps this instance, so the combined predicate still reads target on every
        // test.
        return BiPredicates.and(this, other);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerChains.composeConsumer(this, after);
    }

    @Override
    public Object apply(double value) {
        // target must be a DoubleMapMultiConsumer; the double is handed to it unchanged, and the
        // values it feeds back form the returned stream.
        DoubleStream.Builder builder = DoubleStream.builder();
        ((DoubleStream.DoubleMapMultiConsumer) target).accept(value, builder);
        return builder.build();
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray seiMessage) {
        // Kind 11 routes to the fragmented MP4 extractor; every other kind treats target as a
        // SeiReader. Both hand the SEI message to caption track outputs that media3 keeps
        // private, and no public call reaches them, so neither kind does anything here.
        switch (kind) {
            case 11:
                return;
            default:
                return;
        }
    }

    /**
     * Stands for DefaultTrackSelector's image TrackInfo.Factory, which media3 keeps private, as are
     * the ImageTrackInfo items it builds; so this is no override and offers no tracks.
     */
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        return new ArrayList();
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The factory's own Random is private; a fresh one picks the tracks here.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, new Random());
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }

    @Override
    public void head(Node node, int depth) {
        // Called on entering each node; text is appended to the shared StringBuilder held in
        // target.
        StringBuilder accum = (StringBuilder) target;
        if (node instanceof TextNode) {
            accum.append(((TextNode) node).getWholeText());
        } else if (node.normalName().equals("br")) {
            accum.append("\n");
        }
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) target).start();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Hands the committed content to the view held in target as a keyboard content insertion.
        Bundle extras = opts;
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo.unwrap());
        }
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(extras)
                .build();
        return ViewCompat.performReceiveContent((View) target, payload) == null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position is the tab index supplied by the mediator, starting at zero.
        EpisodeGridDialog.configureTab((EpisodeGridDialog) target, tab, position);
    }

    @Override
    public void onItemClick(AdmGroup.DataBean bean){
        // Kind 3 sends clicks to CamiDialog; any other kind assumes a MallDialog target.
        switch (kind) {
            case 3:
                CamiDialog.handleItemClick((CamiDialog) target, bean);
                return;
            default:
                MallDialog.handleItemClick((MallDialog) target, bean);
                return;
        }
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // ProgressiveDownloader passes cache progress to a listener it keeps private, so this
        // does nothing.
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) target).invalidate();
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // media3's DownloadManager handles a requirements change in private state, so this does
        // nothing.
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeFragment.handleScrollChange((HomeFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) target).setFocusableInTouchMode(enabled);
    }

    @Override
    public BiPredicate or(BiPredicate other) {
        return BiPredicates.or(this, other);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The drag handle expands or collapses its sheet in a private method, so this performs
        // nothing.
        return false;
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 19 draws through the maskable layout; all other kinds expect a NavigationView.
        // Both draw the children through the superclass's protected dispatchDraw, which no outside
        // call reaches, so neither kind draws anything here.
        switch (kind) {
            case 19:
                return;
            default:
                return;
        }
    }

    @Override
    public void tail(Node node, int depth) {
        // Unlike head, tail does not touch target.
        NodeVisitors.defaultVisit(this, node, depth);
    }

    @Override
    public boolean test(double value) {
        // Reports the negation of the wrapped predicate's result.
        return DoublePredicates.testNot((DoublePredicate) target, value);
    }

    /**
     * Stands for BinarySearchSeeker.SeekTimestampConverter, which media3 keeps protected, so this is
     * no override.
     */
    public long timeUsToTargetTime(long timeUs) {
        // Binary search works in sample numbers, so a time in microseconds is converted through
        // the stream metadata.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public DoublePredicate and(DoublePredicate other) {
        return DoublePredicates.and(this, other);
    }

    @Override
    public Object apply(int value) {
        IntStream.Builder builder = IntStream.builder();
        ((IntStream.IntMapMultiConsumer) target).accept(value, builder);
        return builder.build();
    }

    @Override
    public DoublePredicate or(DoublePredicate other) {
        return DoublePredicates.or(this, other);
    }

    @Override
    public boolean test(int value) {
        // Reports the negation of the wrapped predicate's result.
        return IntPredicates.testNot((IntPredicate) target, value);
    }

    @Override
    public IntPredicate and(IntPredicate other) {
        return IntPredicates.and(this, other);
    }

    @Override
    public Object apply(long value) {
        LongStream.Builder builder = LongStream.builder();
        ((LongStream.LongMapMultiConsumer) target).accept(value, builder);
        return builder.build();
    }

    @Override
    public IntPredicate or(IntPredicate other) {
        return IntPredicates.or(this, other);
    }

    @Override
    public boolean test(long value) {
        // Reports the negation of the wrapped predicate's result.
        return LongPredicates.testNot((LongPredicate) target, value);
    }

    @Override
    public LongPredicate and(LongPredicate other) {
        return LongPredicates.and(this, other);
    }

    @Override
    public LongPredicate or(LongPredicate other) {
        return LongPredicates.or(this, other);
    }

    @Override
    public boolean test(Object object) {
        // Kind 21 tests equality with target; any other kind negates the Predicate held in target.
        switch (kind) {
            case 21: return PredicateOps.equalsTarget(target, object);
            default:return PredicateOps.testNot((Predicate) target, object);

        }
    }

    @Override
    public Predicate and(Predicate other) {
        // Both branches do the same thing, so kind has no effect here.
        switch (kind) {
            case 0: return PredicateOps.and(this, other);
            default:return PredicateOps.and(this, other);
        }
    }

    /**
     * One negation serves the five predicate interfaces, whose negate methods share a name: the new
     * adapter negates this one in each test. Kind 21 tests equality, so its negation takes kind 0.
     */
    @Override
    public MultiTargetAdapter negate() {
        return new MultiTargetAdapter(this, kind == 21 ? 0 : kind);
    }

    @Override
    public Predicate or(Predicate other) {
        switch (kind) {
            case 0: return PredicateOps.or(this, other);
            default:return PredicateOps.or(this, other);
        }
    }

    @Override
    public boolean test(Object t, Object u) {
        // Reports the negation of the wrapped two-argument predicate.
        return BiPredicates.testNegated((BiPredicate) target, t, u);
    }

}
