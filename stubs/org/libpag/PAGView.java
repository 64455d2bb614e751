// Stand-in for libpag's PAGView (org.libpag, served by no registry here). libpag is a renderer and
// is not rebuilt: this view keeps its composition, repeat count and play state and draws nothing.
// Java, so Kotlin callers can use both the setters and the `composition` / `repeatCount`
// properties. Written from the callers (the pull-to-refresh headers and their bindings).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** 0 means loop without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Marks the view as playing; nothing is rendered. */
    public void play() {
        playing = true;
    }
}
