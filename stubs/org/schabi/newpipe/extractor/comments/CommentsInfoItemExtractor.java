/*
 * Stand-in for NewPipe Extractor's reader of one comment.
 */
package org.schabi.newpipe.extractor.comments;

import org.schabi.newpipe.extractor.InfoItemExtractor;

public interface CommentsInfoItemExtractor extends InfoItemExtractor {
}
