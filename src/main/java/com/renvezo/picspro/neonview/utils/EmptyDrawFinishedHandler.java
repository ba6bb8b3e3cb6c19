/*
 * A do-nothing DrawFinishedHandler, used as CustomBrush's default.
 */
package com.renvezo.picspro.neonview.utils;

import java.util.HashSet;

public final class EmptyDrawFinishedHandler implements CustomBrush.DrawFinishedHandler {
    @Override
    public final void onPathFinished(HashSet pointSet) {
    }
}
