package com.synolio.anxin.navigation;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

/**
 * Turns post and notice text (HTML or plain text) into text whose links call back to the app
 * instead of opening a browser. The TextView needs LinkMovementMethod for the taps to arrive.
 */
public class HtmlUtil {

    public interface LinkClickListener {
        void onLinkClick(View view, String url);
    }

    private HtmlUtil() {
    }

    /**
     * The &lt;a href&gt; links of the HTML, or, when it has none, the bare web addresses in the
     * text, become clickable spans that pass their URL to the listener. Line breaks of plain text
     * are kept.
     */
    public static CharSequence linkify(String text, final LinkClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Spanned html = Html.fromHtml(text.replace("\n", "<br>"));
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        if (builder.getSpans(0, builder.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(builder, Linkify.WEB_URLS);
        }
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(widget, url);
                }
            }, start, end, flags);
        }
        return builder;
    }
}
