// Stand-in for the Play services +1 button: a FrameLayout with the request code and the inner view
// (whose tag holds the intent) that PlusOneClickListener reads.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {
    int activityRequestCode;
    View plusOneView;

    public PlusOneButton(Context context) {
        super(context);
    }
}
