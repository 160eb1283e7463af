package com.dorbemex.nextvideolite;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: lets ViewAnimator (and so ViewFlipper) run Android's own code. Robolectric's
 * built-in shadow does not wrap an index past the last child to 0 as Android does, and the app
 * relies on that wrap.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
