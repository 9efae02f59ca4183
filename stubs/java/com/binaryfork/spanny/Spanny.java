// Stand-in for Spanny (com.binaryfork:spanny, not served here): a SpannableStringBuilder whose
// constructor and append take spans that cover the text they add.
package com.binaryfork.spanny;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {
    private final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length(), flag);
        }
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Appends text with each span covering just that text. */
    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), flag);
        }
        return this;
    }
}
