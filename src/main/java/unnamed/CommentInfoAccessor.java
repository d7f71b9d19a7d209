/*
 * Static accessors for the fields of a comment extractor. Every method ignores the extractor it
 * gets and returns a fixed value without throwing. Text fields give an empty string, counts and
 * the time offset give -1, and the reply page and upload date give null. Thumbnails give an empty
 * list, the comment text gives Description.EMPTY_DESCRIPTION, and every flag gives false.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfoItemExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.stream.Description;

public final class CommentInfoAccessor {
    public static String getTextualUploadDate(CommentsInfoItemExtractor e) throws ParsingException {
        return "";
    }

    @Nonnull
    public static Description getCommentText(CommentsInfoItemExtractor e) throws ParsingException {
        return Description.EMPTY_DESCRIPTION;
    }

    /**
     * Returns -1 rather than 0, so a caller can tell this result apart from a real count of zero.
     */
    public static int getLikeCount(CommentsInfoItemExtractor e) throws ParsingException {
        return -1;
    }

    /**
     * Marked nullable and null on every call, so callers must handle a missing reply page before
     * paging.
     */
    @Nullable
    public static Page getReplies(CommentsInfoItemExtractor e) throws ParsingException {
        return null;
    }

    public static int getReplyCount(CommentsInfoItemExtractor e) throws ParsingException {
        return -1;
    }

    public static int getTimeOffset(CommentsInfoItemExtractor e) throws ParsingException {
        return -1;
    }

    public static String getAuthorName(CommentsInfoItemExtractor e) throws ParsingException {
        return "";
    }

    public static String getAuthorUrl(CommentsInfoItemExtractor e) throws ParsingException {
        return "";
    }

    @Nullable
    public static DateWrapper getUploadDate(CommentsInfoItemExtractor e) throws ParsingException {
        return null;
    }

    @Nonnull
    public static java.util.List getThumbnails(CommentsInfoItemExtractor e) throws ParsingException {
        // Collections.emptyList() is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return java.util.Collections.emptyList();
    }

    public static String getThumbnailUrl(CommentsInfoItemExtractor e) throws ParsingException {
        return "";
    }

    public static String getCommentId(CommentsInfoItemExtractor e) throws ParsingException {
        return "";
    }

    public static boolean isHeartedByUploader(CommentsInfoItemExtractor e) throws ParsingException {
        return false;
    }

    public static boolean isChannelOwner(CommentsInfoItemExtractor e) throws ParsingException {
        return false;
    }

    public static boolean isPinned(CommentsInfoItemExtractor e) throws ParsingException {
        return false;
    }

    public static boolean isVerified(CommentsInfoItemExtractor e) throws ParsingException {
        return false;
    }

    public static boolean isFavorited(CommentsInfoItemExtractor e) throws ParsingException {
        return false;
    }
}
