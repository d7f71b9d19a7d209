package unnamed;

import android.animation.Animator;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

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
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.ts.SeiReader;

import com.rensanix.android.tv.lvdou.adapter.MallAdapter;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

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

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * One adapter object stands in for many single-method callbacks; each method casts target to the
 * type it expects, so only the method matching how the instance was built may be called, or a
 * ClassCastException follows.
 */
public final class MultiTargetAdapter implements  RankingDataComparator.InvalidationListener, BiPredicate, AccessibilityViewCommand, MallAdapter.OnClickListener, DefaultTrackSelector.TrackInfo.Factory, DoublePredicate, DoubleFunction, RequirementsWatcher.Listener, NodeVisitor, TabLayoutMediator.TabConfigurationStrategy, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, NestedScrollView.OnScrollChangeListener, InputConnectionCompat.OnCommitContentListener, IntPredicate, IntFunction, LongPredicate, LongFunction, CanvasCompat.CanvasOperation, Predicate, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, Consumer {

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
        // target must be a DoubleMapMultiConsumer; the double is handed to it unchanged.
        return DoubleStream.n((DoubleStream.DoubleMapMultiConsumer) target, value);
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Kind 11 routes to the fragmented MP4 extractor; every other kind treats target as a
        // SeiReader.
        switch (kind) {
            case 11:
                FragmentedMp4Extractor.c((FragmentedMp4Extractor) target, j, parsableByteArray);
                return;
            default:
                SeiReader.a((SeiReader) target, j, parsableByteArray);
                return;
        }
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        // target must be the selector Parameters; the track indices array is passed through as is.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) target, rendererIndex, group, tracks);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, playerId);
    }

    @Override
    public void head(Node node, int depth) {
        // Called on entering each node; text is appended to the shared StringBuilder held in
        // target.
        Element.b((StringBuilder) target, node, depth);
    }

    @Override
    public BiPredicate negate_2() {
        return BiPredicates.negate(this);
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) target).start();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, opts);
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
        ProgressiveDownloader.a((ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) target).invalidate();
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.a((DownloadManager) target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeFragment.handleScrollChange((HomeFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) target, enabled);
    }

    @Override
    public BiPredicate or(BiPredicate other) {
        return BiPredicates.or(this, other);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 19 draws through the maskable layout; all other kinds expect a NavigationView.
        switch (kind) {
            case 19:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) target, canvas);
                return;
        }
    }

    @Override
    public void tail(Node node, int depth) {
        // Unlike head, tail does not touch target.
        NodeVisitors.tail(this, node, depth);
    }

    @Override
    public boolean test(double value) {
        // Reports the negation of the wrapped predicate's result.
        return DoublePredicates.testNot((DoublePredicate) target, value);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Binary search works in sample numbers, so a time in microseconds is converted through
        // the stream metadata.
        return ((FlacStreamMetadata) target).getSampleNumber(j);
    }

    @Override
    public DoublePredicate and(DoublePredicate other) {
        return DoublePredicates.and(this, other);
    }

    @Override
    public Object apply(int i) {
        return IntStream.n((IntStream.IntMapMultiConsumer) target, i);
    }

    @Override
    public DoublePredicate negate_3() {
        return DoublePredicates.negate(this);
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
    public Object apply(long j) {
        return LongStream.n((LongStream.LongMapMultiConsumer) target, j);
    }

    @Override
    public IntPredicate negate_4() {
        return IntPredicates.negate(this);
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
    public LongPredicate negate_5() {
        return LongPredicates.negate(this);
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

    @Override
    public Predicate negate() {
        switch (kind) {
            case 21: return PredicateOps.negate(this);
            default:return PredicateOps.negate(this);
        }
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
